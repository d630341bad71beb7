package accident.ui

internal class LocationSuccessListener(private val fragment: AccidentLocationFragment) :
	m0.d.a.a.g.d {
	/**
	 * Location is enabled on any success; the result value is not read.
	 */
	override fun a(result: m0.d.a.a.g.b) {
		fragment.enableMyLocation(true)
	}
}

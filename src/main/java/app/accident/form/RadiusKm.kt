package app.accident.form

/**
 * Each value is a radius in kilometres. KM_1 matches the default radius of 1 in
 * AccidentFilterStateImpl.
 */
enum class RadiusKm(val value: Int) {
    KM_1(1),
    KM_3(3),
    KM_5(5),
    KM_10(10)
}

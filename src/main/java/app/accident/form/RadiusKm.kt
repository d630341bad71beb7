package app.accident.form

/**
 * Each value is a radius in kilometres. R_1 matches the default radius of 1 in
 * AccidentFilterStateImpl.
 */
enum class RadiusKm(val value: Int) {
    R_1(1),
    R_3(3),
    R_5(5),
    R_10(10)
}

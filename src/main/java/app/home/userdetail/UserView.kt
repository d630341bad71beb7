/*
 * Display strings for one user; fullName joins name and lastname1 with one space, e.g. "A" and "B"
 * give "A B".
 */
package app.home.userdetail

data class UserView(
        val name: String,
        val lastname1: String,
        val lastname2: String,
        val policeStation: String,
        val cellphone: String,
        val profile: String,
        val photo: String,
        val upiat: String
) {
    val fullName = "$name $lastname1"
}

package app.accident.state

import s0.r.y.b.b_2

// The given function is ignored; the answer is always false.
class AlwaysFalsePredicate constructor(fallback: Function0<*>?) : b_2 {
    /**
     * Reads no state, so every call gives the same answer.
     */
    override fun a(): Boolean {
        return false
    }
}

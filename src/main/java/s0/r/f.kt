package s0.r

import android.os.Bundle
import java.lang.reflect.Method

object f {
    /**
     * Holds only the Bundle class; shared so callers need not build the array again.
     */
    @JvmField
    val a: Array<Class<Bundle>> = arrayOf(Bundle::class.java)

    @JvmField
    val b: s0.e.a<v0.o.b<out d>, Method> = s0.e.a()
}

/*
 * Application subclass whose onCreate only delegates to BaseApplication's startup.
 */
package com.zalteto.srat

import app.mtc.core.BaseApplication

class SratApp  : BaseApplication(){
    override fun onCreate() {
        super.onCreate()
    }
}

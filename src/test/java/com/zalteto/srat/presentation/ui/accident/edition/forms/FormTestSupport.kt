package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserPreferenceStore
import com.zalteto.srat.Screen
import com.zalteto.srat.presentation.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import stubs.server.Store

/**
 * Runs the forms of an accident as a user would: the stand-in server started, a signed-in session
 * in the app's preferences, MainActivity launched, and a form opened by navigating to its
 * destination with its arguments.
 */
object FormTestSupport {
    /** A user of the stand-in's users.json. */
    const val USER_ID = 7

    /** Starts the stand-in (before the app reads its server setting) and empties its store. */
    fun startServer(): Store {
        StandInServer.start()
        return StandInServer.store().also { it.reset() }
    }

    /** Stores a session as sign-in does: the bearer token, the user code and the user id. */
    fun signIn(store: Store) {
        val prefs = UserPreferenceStore(ApplicationProvider.getApplicationContext())
        prefs.cachedMtcToken = "Bearer " + store.issueToken(USER_ID)
        prefs.currentUserCode = USER_ID.toString()
        prefs.setCurrentUserId(USER_ID)
    }

    /** An accident of the signed-in user, stored in the stand-in; returns its id. */
    fun insertAccident(store: Store): Int = store.insertAccident(
        """{"id_accidente_transito":0,"cod_accidente_transito":"","cod_acc_transito_externo":"",
           "fecha_registro":"17/12/2026","hora_registro":"10:30","id_clase_accidente":2,"otro_clase_accidente":"",
           "direccion":"Av. Arequipa 1234","detalle_hechos":"Choque","es_por_mapa":false,
           "latitud":-12.08,"longitud":-77.03,"iddpto":"15","idprov":"1501","iddist":"150116","activo":true,
           "usuario_creacion":"$USER_ID","archivos":[],"id_comisaria":1}"""
    )

    /** An involved vehicle of [accidentId], stored in the stand-in; returns its id. */
    fun insertVehicle(store: Store, accidentId: Int, plate: String): Int = store.insertVehicle(
        """{"id_accidente_transito":$accidentId,"cod_vehiculo_involucrado":"","id_situacion_vehiculo":1,
           "id_vehiculo_involucrado":0,"otro_tipo_vehiculo":"","placa_vehiculo_involucrado":"$plate",
           "placa_remolque":"","placa_remolque2":"","otro_compania_seguro":"","id_tipo_vehiculo":1,
           "modelo":"Yaris","marca":"Toyota","id_estado_soat":1,"id_compania_seguro":1,"id_estado_citv":1,
           "id_modalidad_transporte":1,"otro_modalidad_transporte":"","id_estado_mod_transporte":1,
           "id_tarjeta_circulacion":1,"gps_sutran":false,"activo":true,"usuario_creacion":"$USER_ID"}"""
    )

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Navigates the shown tab's NavController to [destinationId] and returns the fragment it shows. */
    fun open(main: ActivityController<MainActivity>, destinationId: Int, args: Bundle): Fragment {
        val host = main.get().supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first { it.isVisible }
        host.navController.navigate(destinationId, args)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Idles the main looper until [done] holds (background calls land on it), for at most 10 s. */
    fun idleUntil(done: () -> Boolean) {
        Screen.waitUntil(10_000, done)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}

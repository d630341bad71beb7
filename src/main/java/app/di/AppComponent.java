/*
 * Wires the app's object graph: the outer component lazily creates app-wide singletons (one OkHttp
 * client, eight Retrofit instances and the API proxies made from them, preferences, the database,
 * data sources, two repositories and a coroutine scope), and nested retained, activity and
 * fragment components build ViewModel factories and set preference stores on screens. Each
 * singleton getter caches its object in a volatile field that starts as a MemoizedSentinel, using
 * double-checked locking. Activity bindings are chosen by integer id in SwitchingProvider. Sixteen
 * of them, keyed by ViewModel class name, feed the HiltViewModelFactory that activities and
 * fragments both use.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalteto.srat.SratApp;
import com.zalteto.srat.data.local.AppDatabase;
import com.zalteto.srat.presentation.ui.MainActivity;
import com.zalteto.srat.presentation.ui.MainGuestActivity;
import com.zalteto.srat.presentation.ui.accident.AccidentFragment;
import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment;
import com.zalteto.srat.presentation.ui.accident.NewAccidentFragment;
import com.zalteto.srat.presentation.ui.accident.SearchPoliceStationFragment;
import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewRoadSituationFragment;
import com.zalteto.srat.presentation.ui.accident.file.AccidentFileFragment;
import com.zalteto.srat.presentation.ui.auth.SignInActivity;
import com.zalteto.srat.presentation.ui.home.HomeFragment;
import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailFragment;
import com.zalteto.srat.presentation.ui.map.MapFilterFragment;
import com.zalteto.srat.presentation.ui.map.MapFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import app.accident.datasource.RemoteApi;
import app.accident.datasource.RemoteAuthDataSourceImpl;
import app.accident.datasource.AuthDataSource;
import app.accident.datasource.UserRepositoryImpl;
import app.client.core.data.module.DataSourceModule;
import app.client.core.data.module.NetworkModule;
import app.prefs.PreferenceStore;
import app.prefs.UserPreferenceStore;
import app.remote.api.MtcApi;
import app.remote.api.AccidentFileApi;
import app.remote.api.AuthApi;
import app.remote.api.CarAccidentApi;
import app.remote.api.MapAccidentApi;
import app.remote.api.ReniecApi;
import app.remote.api.UserDetailApi;
import app.remote.api.VersionApi;
import accident.repository.AccidentRepositoryImp;
import accident.repository.AuthRepositoryImp;
import app.data.accident.repository.AccidentRepository;
import app.data.user.repository.UserRepository;
import app.accident.insert.FetchAccidentByIdUseCase;
import app.accident.insert.FetchDriverByIdUseCase;
import app.accident.insert.FindAccidentByIdUseCase;
import app.accident.insert.FindByDocumentNumberUseCase;
import app.accident.insert.GetAccidentsUseCase;
import app.accident.insert.InsertAccidentUseCase;
import app.accident.insert.InsertDriverUseCase;
import app.accident.insert.InsertInvolvedVehicleUseCase;
import app.accident.insert.InsertPassengerPedestrianUseCase;
import app.accident.insert.InsertRoadSituationUseCase;
import app.accident.insert.LoadAccidentPersonUseCase;
import app.accident.insert.UpdateAccidentUseCase;
import app.accident.insert.UpdateDriverUseCase;
import app.accident.insert.UpdatePassengerPedestrianUseCase;
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase;
import app.accident.insert.UpdateRoadSituationUseCase;
import app.accident.insert.UploadAccidentPersonUseCase;
import app.accident.insert.UploadFileUseCase;
import app.accident.usecase.AccidentByIdUseCase;
import app.accident.usecase.GetSavedDataUseCase;
import app.accident.usecase.GetSavedSessionUseCase;
import app.accident.usecase.MapCarAccidentUseCase;
import app.accident.usecase.ReverseGeocodeUseCase;
import app.accident.usecase.SaveLastLocationUseCase;
import app.tabs.usecase.TabsUseCase;
import app.auth.usecase.ValidateVersionUseCase;
import app.auth.usecase.LoginUseCase;
import app.auth.usecase.LogoutUseCase;
import app.auth.usecase.ObserveUserDetailUseCase;
import app.auth.usecase.PreferenceCountUseCase;
import app.client.core.injection.application.module.AppModule;
import app.placeholder.EmptyHolder;
import app.context.ContextHolder;
import app.accident.state.ConfigStatusSource;
import app.accident.state.ConfigStatusSourceImpl;
import app.client.core.presentation.ui.MainActivityViewModelFactory;
import app.accident.state.MapDataSource;
import app.accident.state.MapDataSourceImpl;
import accident.ui.AccidentLocationFragment;
import app.client.core.presentation.ui.accident.AccidentViewModelFactory;
import accident.ui.NewAccidentStep2Fragment;
import accident.ui.NewAccidentStep3Fragment;
import accident.ui.NewAccidentStep4Fragment;
import app.client.core.presentation.ui.accident.NewAccidentViewModelFactory;
import app.client.core.presentation.ui.accident.SearchViewModelFactory;
import app.client.core.presentation.ui.accident.edition.AccidentEditionViewModelFactory;
import app.accident.edition.forms.DriverViewModelFactory;
import app.accident.edition.forms.InvolvedVehicleViewModelFactory;
import app.accident.edition.forms.PersonViewModelFactory;
import app.accident.edition.forms.RoadViewModelFactory;
import app.client.core.presentation.ui.accident.edition.tabs.AccidentDetailViewModelFactory;
import accident.flow.AccidentInformationFragment;
import app.client.core.presentation.ui.accident.edition.tabs.AccidentInformationViewModelFactory;
import app.accident.file.AccidentFileViewModelFactory;
import app.auth.SignInViewModelFactory;
import app.accident.form.AccidentFilterState;
import app.accident.form.AccidentFilterStateImpl;
import app.home.HomeViewModelFactory;
import app.home.userdetail.UserDetailViewModelContract;
import app.home.userdetail.UserDetailViewModelContractImpl;
import app.home.userdetail.UserDetailViewModelFactory;
import app.map.GuestMapFragment;
import app.map.MapViewModelFactory;
import kotlinx.coroutines.CoroutineScopeKt;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import kotlinx.coroutines.SupervisorKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Owns the app-wide singletons and the module objects that build some of them. Nothing is created
 * in the constructor; each getter builds its object, and whatever that object depends on, on first
 * use, so one first call can cascade: getUserRepository builds preferences, the database, the
 * OkHttp client, three Retrofit instances and three API proxies before returning.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Each of these fields starts as its own MemoizedSentinel, meaning not built yet, and is
     * replaced once by the real object. Every field gets a distinct sentinel and the getters lock
     * on it, so getters for different fields take different locks; volatile makes the finished
     * object visible to threads that later skip the lock.
     */
    public volatile Object preferences = new MemoizedSentinel();
    public volatile Object okHttpClient = new MemoizedSentinel();
    public volatile Object mapRetrofit = new MemoizedSentinel();
    public volatile Object mapApi = new MemoizedSentinel();
    public volatile Object principalRetrofit = new MemoizedSentinel();
    public volatile Object principalApi = new MemoizedSentinel();
    public volatile Object accidentRetrofit = new MemoizedSentinel();
    public volatile Object accidentApi = new MemoizedSentinel();
    public volatile Object fileRetrofit = new MemoizedSentinel();
    public volatile Object fileApi = new MemoizedSentinel();
    public volatile Object dataExternaRetrofit = new MemoizedSentinel();
    public volatile Object dataExternaApi = new MemoizedSentinel();
    public volatile Object dataSource = new MemoizedSentinel();
    public volatile Object accidentRepository = new MemoizedSentinel();
    public volatile Object applicationScope = new MemoizedSentinel();
    public volatile Object database = new MemoizedSentinel();
    public volatile Object localDataSource = new MemoizedSentinel();
    public volatile Object sratRetrofit = new MemoizedSentinel();
    public volatile Object authApi = new MemoizedSentinel();
    public volatile Object loginRetrofit = new MemoizedSentinel();
    public volatile Object userApi = new MemoizedSentinel();
    public volatile Object trackRetrofit = new MemoizedSentinel();
    public volatile Object versionApi = new MemoizedSentinel();
    public volatile Object authDataSource = new MemoizedSentinel();
    public volatile Object userRepository = new MemoizedSentinel();
    /**
     * Modules handed in by the builder. applicationContextModule supplies the Context;
     * networkModule supplies the OkHttp client and the server URL prefix; appModule builds the
     * database; dataSourceModule builds the remote data source. Several getters only null-check a
     * module and construct the object themselves.
     */
    public final ContextHolder applicationContextModule;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    public final DataSourceModule dataSourceModule;

    /**
     * Only stores the modules; no singleton is created here, so any failure while building a
     * dependency surfaces at that dependency's first getter call rather than at construction.
     */
    public AppComponent(AppModule appModule, ContextHolder applicationContextModule,
                        DataSourceModule dataSourceModule, NetworkModule networkModule,
                        AppComponentBuilder appComponentBuilder) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.dataSourceModule = dataSourceModule;
    }

    /**
     * Returns the single AuthRepositoryImp, which combines the cached source from
     * getLocalDataSource with the remote one from getAuthDataSource. It is static and takes the
     * component so SwitchingProvider cases 24, 26, 45 and 46 can reach it. The first call builds
     * both data sources and everything under them.
     */
    public static UserRepository getUserRepository(AppComponent component) {
        Object localInstance = component.userRepository;
        // Fast path: once the field holds the repository no lock is taken; only a sentinel sends
        // the caller into the locked block.
        if (localInstance instanceof MemoizedSentinel) {
            // Locks on this field's own sentinel object; a second thread arriving while the first
            // is building waits here.
            synchronized (localInstance) {
                // Re-read under the lock: if another thread finished while this one waited, the
                // field now holds the repository and construction is skipped, so one instance is
                // published.
                localInstance = component.userRepository;
                if (localInstance instanceof MemoizedSentinel) {
                    DataSourceModule dataSourceModule = component.dataSourceModule;
                    // Local source first, then remote: getLocalDataSource creates preferences and
                    // the database, and getAuthDataSource then reuses those same preferences and
                    // adds the three auth-side API proxies.
                    AuthDataSource cachedDataSource = component.getLocalDataSource();
                    AuthDataSource remoteDataSource = component.getAuthDataSource();
                    // The module is only null-checked; the repository is constructed directly
                    // below. The Kotlin checks throw a NullPointerException naming the parameter
                    // if either source came back null.
                    Objects.requireNonNull(dataSourceModule);
                    Intrinsics.checkNotNullParameter(cachedDataSource, "cachedDataSource");
                    Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
                    localInstance = new AuthRepositoryImp(cachedDataSource, remoteDataSource);
                    // DoubleCheck.reentrantCheck throws IllegalStateException if the field already
                    // holds a different real instance, which could only happen if building the
                    // repository re-entered this getter on the same thread; Java monitors are
                    // reentrant, so the lock alone would not stop that. Otherwise the assignment
                    // proceeds.
                    DoubleCheck.reentrantCheck(component.userRepository, localInstance);
                    // The volatile write publishes the finished object; from now on the fast path
                    // returns it.
                    component.userRepository = localInstance;
                }
            }
        }

        return (UserRepository) localInstance;
    }

    /**
     * Returns the single AccidentRepositoryImp over the remote data source. SwitchingProvider
     * cases 1–8, 13–15, 17, 20, 21, 23, 28, 34, 37, 39 and 41 all receive this same instance. The
     * first call pulls in five API proxies, their Retrofit instances, the OkHttp client and
     * preferences through getDataSource.
     */
    public static AccidentRepository getAccidentRepository(AppComponent component) {
        Object localInstance = component.accidentRepository;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = component.accidentRepository;
                if (localInstance instanceof MemoizedSentinel) {
                    DataSourceModule dataSourceModule = component.dataSourceModule;
                    // Resolving the RemoteApi here means its lock is taken while this one is held;
                    // the nesting follows the dependency direction, repository over data source
                    // over APIs over Retrofit over client.
                    RemoteApi remote = component.getDataSource();
                    Objects.requireNonNull(dataSourceModule);
                    Intrinsics.checkNotNullParameter(remote, "remoteDataSource");
                    localInstance = new AccidentRepositoryImp(remote);
                    DoubleCheck.reentrantCheck(component.accidentRepository, localInstance);
                    component.accidentRepository = localInstance;
                }
            }
        }

        return (AccidentRepository) localInstance;
    }

    /**
     * Returns one CoroutineScope for the app; MapDataSourceImpl in case 10 receives it, so work
     * launched there runs in a scope held by this component rather than by an activity component.
     */
    public static CoroutineScope getApplicationScope(AppComponent component) {
        Object instance = component.applicationScope;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = component.applicationScope;
                if (instance instanceof MemoizedSentinel) {
                    AppModule appModule = component.appModule;
                    // Dispatchers.Default is the shared CPU-bound pool of kotlinx.coroutines; the
                    // null check mirrors a non-null provider contract.
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                    Objects.requireNonNull(coroutineDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(coroutineDispatcher, "defaultDispatcher");
                    // SupervisorJob(null) has no parent, so the scope lives until cancelled
                    // explicitly, and a failing child coroutine does not cancel the scope or its
                    // sibling children. Adding the dispatcher makes coroutines launched in the
                    // scope run on Default unless they ask for another context.
                    instance = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(coroutineDispatcher));
                    DoubleCheck.reentrantCheck(component.applicationScope, instance);
                    component.applicationScope = instance;
                }
            }
        }

        return (CoroutineScope) instance;
    }

    /**
     * Returns the VersionApi proxy built from the Retrofit whose base URL ends in api/track/, so
     * VersionApi's relative paths resolve under that prefix. In this component only
     * getAuthDataSource calls it.
     */
    public final VersionApi getVersionApi() {
        Object instance = this.versionApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.versionApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    // Resolving the Retrofit first may create the OkHttp client and the api/track/
                    // Retrofit under their own locks while this getter holds the versionApi lock.
                    Retrofit trackRetrofit = this.getTrackRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(trackRetrofit, "retrofit");
                    // Retrofit.create returns a dynamic proxy for the interface and rejects a
                    // non-interface with IllegalArgumentException, so a bad service type fails
                    // here on first access rather than at startup.
                    instance = trackRetrofit.create(VersionApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.versionApi, instance);
                    this.versionApi = instance;
                }
            }
        }

        return (VersionApi) instance;
    }

    /**
     * Every build on the returned builder makes a new ActivityRetainedBuilder, which keeps no
     * state and reaches the singletons through the enclosing AppComponent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The retained component ignores its builder argument, as the other builders here do.
        return () -> new ActivityRetainedBuilder(null);
    }

    /**
     * Returns a fresh ServiceBuilder on each call; its build() throws, so no service component can
     * be built from it.
     */
    @Override
    public ServiceComponentBuilder serviceBuilder() {
        return new ServiceBuilder(null);
    }

    /**
     * MtcApi proxy over the Retrofit rooted at api/AccidenteTransito/; it is the third of the five
     * APIs passed to provideRemoteDataSource.
     */
    public final MtcApi getAccidentApi() {
        Object instance = this.accidentApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.accidentApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit accidentRetrofit = this.getAccidentRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(accidentRetrofit, "retrofit");
                    instance = accidentRetrofit.create(MtcApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.accidentApi, instance);
                    this.accidentApi = instance;
                }
            }
        }

        return (MtcApi) instance;
    }

    /**
     * Returns the single AppDatabase, delegated entirely to appModule.provideAppDatabase with the
     * application Context. Whichever thread first reaches this getter, typically through
     * getLocalDataSource while the user repository is built, pays for whatever that provider does.
     */
    public final AppDatabase getDatabase() {
        Object instance = this.database;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.database;
                if (instance instanceof MemoizedSentinel) {
                    instance = this.appModule.provideAppDatabase(this.applicationContextModule.provideContext());
                    DoubleCheck.reentrantCheck(this.database, instance);
                    this.database = instance;
                }
            }
        }

        return (AppDatabase) instance;
    }

    /**
     * AuthApi proxy over the Retrofit whose base URL is the bare server URL, so AuthApi's relative
     * paths resolve directly against the server root rather than under an api/... prefix.
     */
    public final AuthApi getAuthApi() {
        Object localInstance = this.authApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.authApi;
                if (localInstance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit retrofit = this.getSratRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    localInstance = retrofit.create(AuthApi.class);
                    Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.authApi, localInstance);
                    this.authApi = localInstance;
                }
            }
        }

        return (AuthApi) localInstance;
    }

    /**
     * ReniecApi proxy over the Retrofit rooted at api/DataExterna/; passed to
     * provideRemoteDataSource as its fifth argument.
     */
    public final ReniecApi getDataExternaApi() {
        Object localInstance = this.dataExternaApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.dataExternaApi;
                if (localInstance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit retrofit = this.getDataExternaRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    localInstance = retrofit.create(ReniecApi.class);
                    Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.dataExternaApi, localInstance);
                    this.dataExternaApi = localInstance;
                }
            }
        }

        return (ReniecApi) localInstance;
    }

    /**
     * AccidentFileApi proxy over the Retrofit rooted at api/File/; passed to
     * provideRemoteDataSource as its fourth argument.
     */
    public final AccidentFileApi getFileApi() {
        Object instance = this.fileApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.fileApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit fileRetrofit = this.getFileRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(fileRetrofit, "retrofit");
                    instance = fileRetrofit.create(AccidentFileApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.fileApi, instance);
                    this.fileApi = instance;
                }
            }
        }

        return (AccidentFileApi) instance;
    }

    /**
     * CarAccidentApi proxy over the Retrofit rooted at api/Principal/; passed to
     * provideRemoteDataSource as its second argument.
     */
    public final CarAccidentApi getPrincipalApi() {
        Object instance = this.principalApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.principalApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit principalRetrofit = this.getPrincipalRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(principalRetrofit, "retrofit");
                    instance = principalRetrofit.create(CarAccidentApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.principalApi, instance);
                    this.principalApi = instance;
                }
            }
        }

        return (CarAccidentApi) instance;
    }

    /**
     * MapAccidentApi proxy over the Retrofit rooted at api/Mapa/; passed to
     * provideRemoteDataSource as its first argument.
     */
    public final MapAccidentApi getMapApi() {
        Object instance = this.mapApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.mapApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit mapRetrofit = this.getMapRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(mapRetrofit, "retrofit");
                    instance = mapRetrofit.create(MapAccidentApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.mapApi, instance);
                    this.mapApi = instance;
                }
            }
        }

        return (MapAccidentApi) instance;
    }

    /**
     * Returns the single RemoteApi that dataSourceModule builds from five API proxies and the
     * preference store. Java evaluates arguments left to right, so a first call creates the map,
     * principal, accident, file and external-data proxies in that order, then preferences, each
     * under its own lock while this getter still holds the dataSource lock. Only
     * getAccidentRepository calls it here.
     */
    public final RemoteApi getDataSource() {
        Object instance = this.dataSource;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.dataSource;
                if (instance instanceof MemoizedSentinel) {
                    instance = this.dataSourceModule.provideRemoteDataSource(this.getMapApi(), this.getPrincipalApi(), this.getAccidentApi(), this.getFileApi(), this.getDataExternaApi(), this.getPreferences());
                    DoubleCheck.reentrantCheck(this.dataSource, instance);
                    this.dataSource = instance;
                }
            }
        }

        return (RemoteApi) instance;
    }

    /**
     * Returns the cached-side AuthDataSource, a UserRepositoryImpl over preferences and the
     * database. It is one of two AuthDataSource singletons; the other, from getAuthDataSource,
     * works through the network APIs, and getUserRepository receives both.
     */
    public final AuthDataSource getLocalDataSource() {
        Object localInstance = this.localDataSource;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.localDataSource;
                if (localInstance instanceof MemoizedSentinel) {
                    DataSourceModule dataSourceModule = this.dataSourceModule;
                    PreferenceStore prefs = this.getPreferences();
                    AppDatabase appDatabase = this.getDatabase();
                    Objects.requireNonNull(dataSourceModule);
                    Intrinsics.checkNotNullParameter(prefs, "prefs");
                    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                    localInstance = new UserRepositoryImpl(prefs, appDatabase);
                    DoubleCheck.reentrantCheck(this.localDataSource, localInstance);
                    this.localDataSource = localInstance;
                }
            }
        }

        return (AuthDataSource) localInstance;
    }

    /**
     * Builds the network-side AuthDataSource from three API proxies, each on a different Retrofit
     * (server root, api/Login/, api/track/), plus the shared preference store, so both auth data
     * sources work on the same preferences object.
     */
    public final AuthDataSource getAuthDataSource() {
        Object localInstance = this.authDataSource;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.authDataSource;
                if (localInstance instanceof MemoizedSentinel) {
                    DataSourceModule dataSourceModule = this.dataSourceModule;
                    AuthApi authService = this.getAuthApi();
                    UserDetailApi userService = this.getUserApi();
                    VersionApi versionService = this.getVersionApi();
                    PreferenceStore prefs = this.getPreferences();
                    Objects.requireNonNull(dataSourceModule);
                    Intrinsics.checkNotNullParameter(authService, "authService");
                    Intrinsics.checkNotNullParameter(userService, "userService");
                    Intrinsics.checkNotNullParameter(versionService, "versionService");
                    Intrinsics.checkNotNullParameter(prefs, "prefs");
                    localInstance = new RemoteAuthDataSourceImpl(authService, userService, versionService, prefs);
                    DoubleCheck.reentrantCheck(this.authDataSource, localInstance);
                    this.authDataSource = localInstance;
                }
            }
        }

        return (AuthDataSource) localInstance;
    }

    /**
     * Builds the Retrofit rooted at api/Mapa/ on the shared OkHttp client with a Gson converter.
     * The eight Retrofit getters differ only in the path appended to networkModule.getServerUrl(),
     * so they share the one client and whatever it is configured with, but resolve endpoints
     * against different base URLs.
     */
    public final Retrofit getMapRetrofit() {
        Object retrofit = this.mapRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.mapRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    // Retrofit requires the base URL to end in '/', and relative endpoint paths
                    // are resolved against it. If getServerUrl() returns a root S ending in '/',
                    // the base becomes S + api/Mapa/, and an endpoint path x resolves to S +
                    // api/Mapa/x; an endpoint starting with '/' would instead drop the api/Mapa/
                    // part.
                    builder.baseUrl(networkModule.getServerUrl() + "api/Mapa/");
                    // Gson converts request and response bodies to and from JSON for every API
                    // interface created from this Retrofit.
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    // Kotlin's expression check throws a NullPointerException quoting the builder
                    // expression if build() returned null.
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
                    DoubleCheck.reentrantCheck(this.mapRetrofit, retrofit);
                    this.mapRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Same construction as getMapRetrofit, rooted at api/Principal/; only getPrincipalApi uses it.
     */
    public final Retrofit getPrincipalRetrofit() {
        Object retrofit = this.principalRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.principalRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/Principal/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
                    DoubleCheck.reentrantCheck(this.principalRetrofit, retrofit);
                    this.principalRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Same construction as getMapRetrofit, rooted at api/AccidenteTransito/; only getAccidentApi
     * uses it.
     */
    public final Retrofit getAccidentRetrofit() {
        Object retrofit = this.accidentRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.accidentRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/AccidenteTransito/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
                    DoubleCheck.reentrantCheck(this.accidentRetrofit, retrofit);
                    this.accidentRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Same construction as getMapRetrofit, rooted at api/File/; only getFileApi uses it.
     */
    public final Retrofit getFileRetrofit() {
        Object retrofit = this.fileRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.fileRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/File/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(this.fileRetrofit, retrofit);
                    this.fileRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Same construction as getMapRetrofit, rooted at api/DataExterna/; only getDataExternaApi uses
     * it.
     */
    public final Retrofit getDataExternaRetrofit() {
        Object retrofit = this.dataExternaRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.dataExternaRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/DataExterna/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(this.dataExternaRetrofit, retrofit);
                    this.dataExternaRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Rooted at the server URL itself with no suffix, so here getServerUrl() alone must end in '/'
     * for Retrofit to accept it; the suffixed getters rely on that slash too, since plain string
     * concatenation adds none. Only getAuthApi uses it.
     */
    public final Retrofit getSratRetrofit() {
        Object retrofit = this.sratRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.sratRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl());
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(this.sratRetrofit, retrofit);
                    this.sratRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Rooted at api/Login/; only getUserApi uses it, so UserDetailApi endpoints resolve under the
     * login path.
     */
    public final Retrofit getLoginRetrofit() {
        Object retrofit = this.loginRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.loginRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/Login/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(this.loginRetrofit, retrofit);
                    this.loginRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Rooted at api/track/, the only lower-case suffix among the Retrofit getters; only
     * getVersionApi uses it.
     */
    public final Retrofit getTrackRetrofit() {
        Object retrofit = this.trackRetrofit;
        if (retrofit instanceof MemoizedSentinel) {
            synchronized (retrofit) {
                retrofit = this.trackRetrofit;
                if (retrofit instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    OkHttpClient okHttpClient = this.getOkHttpClient();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(networkModule.getServerUrl() + "api/track/");
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    builder.addConverterFactory(converterFactory);
                    retrofit = builder.build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
                    DoubleCheck.reentrantCheck(this.trackRetrofit, retrofit);
                    this.trackRetrofit = retrofit;
                }
            }
        }

        return (Retrofit) retrofit;
    }

    /**
     * Returns the one OkHttpClient that all eight Retrofit instances share, built by
     * networkModule.provideOkHttpClient, so timeouts, interceptors and connection pooling all come
     * from that single call.
     */
    public final OkHttpClient getOkHttpClient() {
        Object instance = this.okHttpClient;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.okHttpClient;
                if (instance instanceof MemoizedSentinel) {
                    instance = this.networkModule.provideOkHttpClient();
                    DoubleCheck.reentrantCheck(this.okHttpClient, instance);
                    this.okHttpClient = instance;
                }
            }
        }

        return (OkHttpClient) instance;
    }

    /**
     * Returns the single UserPreferenceStore over the application Context. The remote data source,
     * both auth data sources, the use cases of ids 10, 14, 25, 32 and 33, SignInActivity and seven
     * fragments all receive this same instance.
     */
    public final PreferenceStore getPreferences() {
        Object instance = this.preferences;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.preferences;
                if (instance instanceof MemoizedSentinel) {
                    AppModule appModule = this.appModule;
                    // appModule is only null-checked; the store is constructed here with the
                    // Context from applicationContextModule.
                    Context context = this.applicationContextModule.provideContext();
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(context, "context");
                    instance = new UserPreferenceStore(context);
                    DoubleCheck.reentrantCheck(this.preferences, instance);
                    this.preferences = instance;
                }
            }
        }

        return (PreferenceStore) instance;
    }

    /**
     * UserDetailApi proxy over the api/Login/ Retrofit; in this component only getAuthDataSource
     * uses it.
     */
    public final UserDetailApi getUserApi() {
        Object instance = this.userApi;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                instance = this.userApi;
                if (instance instanceof MemoizedSentinel) {
                    NetworkModule networkModule = this.networkModule;
                    Retrofit loginRetrofit = this.getLoginRetrofit();
                    Objects.requireNonNull(networkModule);
                    Intrinsics.checkNotNullParameter(loginRetrofit, "retrofit");
                    instance = loginRetrofit.create(UserDetailApi.class);
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(this.userApi, instance);
                    this.userApi = instance;
                }
            }
        }

        return (UserDetailApi) instance;
    }

    @Override
    public void injectSratApp(SratApp app) {
    }

    /**
     * Serves as the activity-retained component: it extends ActivityRetainedComponentBase but
     * keeps no fields, so all it contributes is activityBuilder() and a path back to the enclosing
     * AppComponent for the activity components it creates.
     */
    public final class ActivityRetainedBuilder extends ActivityRetainedComponentBase {
        public ActivityRetainedBuilder(AppComponentBuilder appComponentBuilder) {
        }

        /**
         * Each call returns a new ActivityBuilder; the activity must be set on it before build().
         */
        @Override
        public ActivityComponentBuilder activityBuilder() {
            return new ActivityBuilder(null);
        }

        /**
         * Per-activity component. It caches SwitchingProvider objects by binding id and two
         * activity-scoped objects, MapDataSource and UserDetailViewModelContract; everything else
         * a provider returns is created afresh on each get(). Fragment components made from it
         * share its providers, so a fragment and its activity see the same activity-scoped
         * objects.
         */
        public final class ActivityComponent extends ActivityComponentBase {
            /**
             * Each field caches the SwitchingProvider for one id and is filled on first need by a
             * getter, getViewModelProviders or a case in SwitchingProvider.get(). The type
             * parameter, not the field name, tells what each provider yields:
             * vehicleSourceProvider yields FindAccidentByIdUseCase (id 2) and
             * driverUseCaseProvider yields InsertAccidentUseCase (id 20).
             */
            public volatile Provider<LoadAccidentPersonUseCase> accidentDataSourceProvider;
            public volatile Provider<FindAccidentByIdUseCase> vehicleSourceProvider;
            public volatile Provider<FetchAccidentByIdUseCase> driverSourceProvider;
            public volatile Provider<FetchDriverByIdUseCase> roadSituationSourceProvider;
            public volatile Provider<GetAccidentsUseCase> personSourceProvider;
            public volatile Provider<UpdateDriverUseCase> vehicleRemoteSourceProvider;
            public volatile Provider<UpdatePassengerPedestrianUseCase> driverRemoteSourceProvider;
            public volatile Provider<UpdateRoadSituationUseCase> personRemoteSourceProvider;
            public volatile Provider<AccidentDetailViewModelFactory> accidentDetailViewModelProvider;
            public volatile Provider<MapDataSource> baseUseCaseProvider;
            public volatile Provider<AccidentEditionViewModelFactory> accidentEditionViewModelProvider;
            public volatile Provider<AccidentFileViewModelFactory> accidentFileViewModelProvider;
            public volatile Provider<UpdateAccidentUseCase> accidentInfoSourceProvider;
            public volatile Provider<UpdatePassengerPedestrianWithPrefsUseCase> accidentPhotoSourceProvider;
            public volatile Provider<UploadFileUseCase> accidentRepositoryProvider;
            public volatile Provider<ReverseGeocodeUseCase> locationDataSourceProvider;
            public volatile Provider<UploadAccidentPersonUseCase> mapDataSourceProvider;
            public volatile Provider<AccidentInformationViewModelFactory> accidentInfoViewModelProvider;
            public volatile Provider<AccidentViewModelFactory> accidentViewModelProvider;
            public volatile Provider<InsertAccidentUseCase> driverUseCaseProvider;
            public volatile Provider<FindByDocumentNumberUseCase> passengerSourceProvider;
            public volatile Provider<DriverViewModelFactory> driverViewModelProvider;
            public volatile Provider<MapCarAccidentUseCase> locationRepositoryProvider;
            public volatile Provider<LogoutUseCase> userDetailUseCaseProvider;
            public volatile Provider<PreferenceCountUseCase> prefsUseCaseProvider;
            public volatile Provider<UserDetailViewModelContract> userDetailStateProvider;
            public volatile Provider<HomeViewModelFactory> homeViewModelProvider;
            public volatile Provider<InsertInvolvedVehicleUseCase> homeSourceProvider;
            public volatile Provider<InvolvedVehicleViewModelFactory> involvedVehicleViewModelProvider;
            public volatile Provider<MainActivityViewModelFactory> mainActivityViewModelProvider;
            public volatile Provider<TabsUseCase> dispatcherProvider;
            public volatile Provider<GetSavedDataUseCase> locationUseCaseProvider;
            public volatile Provider<GetSavedSessionUseCase> sendLocationUseCaseProvider;
            public volatile Provider<AccidentByIdUseCase> mapFilterUseCaseProvider;
            public volatile Provider<AccidentFilterState> mapFilterStateProvider;
            public volatile Provider<MapViewModelFactory> mapViewModelProvider;
            public volatile Provider<InsertDriverUseCase> accidentRemoteSourceProvider;
            public volatile Provider<NewAccidentViewModelFactory> newAccidentViewModelProvider;
            public volatile Provider<InsertPassengerPedestrianUseCase> accidentFileSourceProvider;
            public volatile Provider<PersonViewModelFactory> personViewModelProvider;
            public volatile Provider<InsertRoadSituationUseCase> roadSourceProvider;
            public volatile Provider<RoadViewModelFactory> roadViewModelProvider;
            public volatile Provider<ConfigStatusSource> searchUseCaseProvider;
            public volatile Provider<SearchViewModelFactory> searchViewModelProvider;
            public volatile Provider<LoginUseCase> signInUseCaseProvider;
            public volatile Provider<ValidateVersionUseCase> signInRepositoryProvider;
            public volatile Provider<SignInViewModelFactory> signInViewModelProvider;
            public volatile Provider<UserDetailViewModelFactory> userDetailViewModelProvider;
            /**
             * Activity-scoped instances for ids 10 and 26, built once per ActivityComponent with
             * the same sentinel and double-checked locking as the app singletons; another activity
             * component gets its own pair.
             */
            public volatile Object mapDataSource = new MemoizedSentinel();
            public volatile Object userDetailContract = new MemoizedSentinel();
            /**
             * The Activity this component serves; getHiltViewModelFactories reads its intent and
             * casts it to ComponentActivity.
             */
            public final Activity activity;
            /**
             * Module object created fresh by ActivityBuilder.build; the cases for ids 10, 26, 35
             * and 43 only null-check it before building their objects.
             */
            public final EmptyHolder activityModule;

            /**
             * Stores the activity and module; no provider or scoped object exists until a
             * ViewModel factory or an injection asks for it.
             */
            public ActivityComponent(EmptyHolder activityModule, Activity activity, AppComponentBuilder appComponentBuilder) {
                this.activity = activity;
                this.activityModule = activityModule;
            }

            /**
             * Produces the one ViewModel factory for this activity: a HiltViewModelFactory over
             * the sixteen class-name-keyed providers, backed by a SavedStateViewModelFactory.
             * Building it creates no ViewModel; only the map's providers are looked up or created.
             */
            @Override
            public Set<ViewModelProvider.Factory> getHiltViewModelFactories() {
                Activity activity = this.activity;
                // Reads the Context held by applicationContextModule and takes its application
                // context; the cast to Application throws ClassCastException if that context is
                // not an Application.
                Application application = (Application) AppComponent.this.applicationContextModule.context.getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // The map comes from getViewModelProviders, which also fills this component's
                // provider fields, so later calls reuse the same SwitchingProvider objects.
                Map map = getViewModelProviders();
                // Both factories need the activity as saved-state owner; the cast throws
                // ClassCastException for an activity that is not a ComponentActivity.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity may have no intent, and getExtras() may itself return null; either
                // way the saved-state handles then start with no default arguments.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // The delegate creates ViewModels whose class name is not in the map, seeding
                // their SavedStateHandle from extras.
                SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                // Collections.singleton returns an immutable one-element set, so callers cannot
                // add further factories to it.
                return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, delegateFactory, map));
            }

            /**
             * SignInActivity receives the app-wide preference store and nothing else from this
             * component.
             */
            @Override
            public void inject(SignInActivity signInActivity) {
                signInActivity.preferences = AppComponent.this.getPreferences();
            }

            /**
             * Each call returns a new FragmentBuilder bound to this activity component;
             * fragment(...) must be called before build().
             */
            @Override
            public FragmentComponentBuilder fragmentBuilder() {
                return new FragmentBuilder(null);
            }

            /**
             * Lazily creates and caches the provider for id 10. The field is read and filled
             * without a lock, so two racing threads may each create a SwitchingProvider(10); both
             * still return the one memoized MapDataSourceImpl, because case 10 stores it in
             * mapDataSource under a lock.
             */
            public final Provider<MapDataSource> getBaseUseCaseProvider() {
                Provider provider = this.baseUseCaseProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(10);
                    this.baseUseCaseProvider = provider;
                }
                return provider;
            }

            /**
             * Lazily creates and caches the provider for id 14. That use case is not scoped, so
             * every get() on this provider builds a new UpdatePassengerPedestrianWithPrefsUseCase.
             */
            public final Provider<UpdatePassengerPedestrianWithPrefsUseCase> getAccidentPhotoSourceProvider() {
                Provider provider = this.accidentPhotoSourceProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(14);
                    this.accidentPhotoSourceProvider = provider;
                }
                return provider;
            }

            /**
             * Builds a fresh map on each call: sixteen entries keyed by fully qualified ViewModel
             * class name, each value a provider of that ViewModel's assisted factory. The
             * providers themselves are cached in this component's fields, so repeated calls return
             * new maps holding the same provider objects.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
                // The expected size matches the sixteen put calls below; adding a ViewModel means
                // adding a put here, a provider field and a case in SwitchingProvider.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(16);
                Provider accidentDetail = this.accidentDetailViewModelProvider;
                if (accidentDetail == null) {
                    accidentDetail = new SwitchingProvider<>(0);
                    this.accidentDetailViewModelProvider = accidentDetail;
                }
                // The key must equal the ViewModel's class name exactly, since that string is what
                // the Hilt factory looks up; a ViewModel whose name is not found falls through to
                // the saved-state delegate.
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailViewModel", accidentDetail);
                Provider accidentEdition = this.accidentEditionViewModelProvider;
                if (accidentEdition == null) {
                    accidentEdition = new SwitchingProvider<>(9);
                    this.accidentEditionViewModelProvider = accidentEdition;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionViewModel", accidentEdition);
                Provider accidentFile = this.accidentFileViewModelProvider;
                if (accidentFile == null) {
                    accidentFile = new SwitchingProvider<>(11);
                    this.accidentFileViewModelProvider = accidentFile;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.file.AccidentFileViewModel", accidentFile);
                Provider accidentInformation = this.accidentInfoViewModelProvider;
                if (accidentInformation == null) {
                    accidentInformation = new SwitchingProvider<>(12);
                    this.accidentInfoViewModelProvider = accidentInformation;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel", accidentInformation);
                Provider accident = this.accidentViewModelProvider;
                if (accident == null) {
                    accident = new SwitchingProvider<>(18);
                    this.accidentViewModelProvider = accident;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.AccidentViewModel", accident);
                Provider driver = this.driverViewModelProvider;
                if (driver == null) {
                    driver = new SwitchingProvider<>(19);
                    this.driverViewModelProvider = driver;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel", driver);
                Provider home = this.homeViewModelProvider;
                if (home == null) {
                    home = new SwitchingProvider<>(22);
                    this.homeViewModelProvider = home;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.home.HomeViewModel", home);
                Provider involvedVehicle = this.involvedVehicleViewModelProvider;
                if (involvedVehicle == null) {
                    involvedVehicle = new SwitchingProvider<>(27);
                    this.involvedVehicleViewModelProvider = involvedVehicle;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.forms.InvolvedVehicleViewModel", involvedVehicle);
                Provider mainActivity = this.mainActivityViewModelProvider;
                if (mainActivity == null) {
                    mainActivity = new SwitchingProvider<>(29);
                    this.mainActivityViewModelProvider = mainActivity;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.MainActivityViewModel", mainActivity);
                Provider map = this.mapViewModelProvider;
                if (map == null) {
                    map = new SwitchingProvider<>(30);
                    this.mapViewModelProvider = map;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.map.MapViewModel", map);
                Provider newAccident = this.newAccidentViewModelProvider;
                if (newAccident == null) {
                    newAccident = new SwitchingProvider<>(36);
                    this.newAccidentViewModelProvider = newAccident;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel", newAccident);
                Provider person = this.personViewModelProvider;
                if (person == null) {
                    person = new SwitchingProvider<>(38);
                    this.personViewModelProvider = person;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel", person);
                Provider road = this.roadViewModelProvider;
                if (road == null) {
                    road = new SwitchingProvider<>(40);
                    this.roadViewModelProvider = road;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.edition.forms.RoadViewModel", road);
                Provider search = this.searchViewModelProvider;
                if (search == null) {
                    search = new SwitchingProvider<>(42);
                    this.searchViewModelProvider = search;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.accident.SearchViewModel", search);
                Provider signIn = this.signInViewModelProvider;
                if (signIn == null) {
                    signIn = new SwitchingProvider<>(44);
                    this.signInViewModelProvider = signIn;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.auth.SignInViewModel", signIn);
                Provider userDetail = this.userDetailViewModelProvider;
                if (userDetail == null) {
                    userDetail = new SwitchingProvider<>(47);
                    this.userDetailViewModelProvider = userDetail;
                }
                mapBuilder.put("com.zalteto.srat.presentation.ui.home.userdetail.UserDetailViewModel", userDetail);
                // MapBuilder.build returns an unmodifiable map, so callers cannot add bindings to
                // it.
                return mapBuilder.build();
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectMainGuestActivity(MainGuestActivity mainGuestActivity) {
            }

            // Creates the binding selected by providerId, lazily creating the providers it depends on.
            public final class SwitchingProvider<T> implements Provider<T> {
                /**
                 * Binding id fixed at construction; get() switches on it, so a given id always
                 * yields the same kind of object.
                 */
                public final int providerId;

                /**
                 * Instances are created through an ActivityComponent, so each is tied to that
                 * component, whose fields cases 10 and 26 use for memoization.
                 */
                public SwitchingProvider(int providerId) {
                    this.providerId = providerId;
                }

                /**
                 * Dispatches on providerId. Ids 0, 9, 11, 12, 18, 19, 22, 27, 29, 30, 36, 38, 40,
                 * 42, 44 and 47 build ViewModel factories from other providers; ids 10 and 26
                 * return activity-scoped objects; every other id builds a new object on each call.
                 */
                @Override
                public T get() {
                    switch (this.providerId) {
                        // AccidentDetailViewModelFactory receives the providers for ids 1 to 8,
                        // not use case instances, so each use case is built only when the factory
                        // calls get(), and anew on every call. Providers missing from the fields
                        // are created and stored there, where case 11 and others find them again.
                        case 0: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider loadAccidentPerson = component.accidentDataSourceProvider;
                            if (loadAccidentPerson == null) {
                                // component.new ties the provider to this same activity component,
                                // which matters for ids whose builders read component fields.
                                loadAccidentPerson = component.new SwitchingProvider<>(1);
                                component.accidentDataSourceProvider = loadAccidentPerson;
                            }
                            Provider findAccidentById = component.vehicleSourceProvider;
                            if (findAccidentById == null) {
                                findAccidentById = component.new SwitchingProvider<>(2);
                                component.vehicleSourceProvider = findAccidentById;
                            }
                            Provider fetchAccidentById = component.driverSourceProvider;
                            if (fetchAccidentById == null) {
                                fetchAccidentById = component.new SwitchingProvider<>(3);
                                component.driverSourceProvider = fetchAccidentById;
                            }
                            Provider fetchDriverById = component.roadSituationSourceProvider;
                            if (fetchDriverById == null) {
                                fetchDriverById = component.new SwitchingProvider<>(4);
                                component.roadSituationSourceProvider = fetchDriverById;
                            }
                            Provider getAccidents = component.personSourceProvider;
                            if (getAccidents == null) {
                                getAccidents = component.new SwitchingProvider<>(5);
                                component.personSourceProvider = getAccidents;
                            }
                            Provider updateDriver = component.vehicleRemoteSourceProvider;
                            if (updateDriver == null) {
                                updateDriver = component.new SwitchingProvider<>(6);
                                component.vehicleRemoteSourceProvider = updateDriver;
                            }
                            Provider updatePassengerPedestrian = component.driverRemoteSourceProvider;
                            if (updatePassengerPedestrian == null) {
                                updatePassengerPedestrian = component.new SwitchingProvider<>(7);
                                component.driverRemoteSourceProvider = updatePassengerPedestrian;
                            }
                            Provider updateRoadSituation = component.personRemoteSourceProvider;
                            if (updateRoadSituation == null) {
                                updateRoadSituation = component.new SwitchingProvider<>(8);
                                component.personRemoteSourceProvider = updateRoadSituation;
                            }
                            // The cast to T is unchecked; the id alone decides the returned type,
                            // so a provider stored under a field of a different type would fail
                            // only where its result is used.
                            return (T) new AccidentDetailViewModelFactory(loadAccidentPerson, findAccidentById, fetchAccidentById, fetchDriverById, getAccidents, updateDriver, updatePassengerPedestrian, updateRoadSituation);
                        }
                        // Cases 1 to 8 and the other single use cases all share one
                        // AccidentRepository and take a fresh dispatcher from
                        // AppModule.provideIoDispatcher() on each call.
                        case 1: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new LoadAccidentPersonUseCase(accidentRepository, ioDispatcher);
                        }
                        case 2: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new FindAccidentByIdUseCase(accidentRepository, ioDispatcher);
                        }
                        case 3: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new FetchAccidentByIdUseCase(accidentRepository, ioDispatcher);
                        }
                        case 4: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new FetchDriverByIdUseCase(accidentRepository, ioDispatcher);
                        }
                        case 5: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new GetAccidentsUseCase(accidentRepository, ioDispatcher);
                        }
                        case 6: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UpdateDriverUseCase(accidentRepository, ioDispatcher);
                        }
                        case 7: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UpdatePassengerPedestrianUseCase(accidentRepository, ioDispatcher);
                        }
                        case 8: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UpdateRoadSituationUseCase(accidentRepository, ioDispatcher);
                        }
                        // The edition factory only needs the id 10 provider; every get() on it
                        // returns this activity's one MapDataSourceImpl.
                        case 9: {
                            Provider<MapDataSource> mapDataSource = ActivityComponent.this.getBaseUseCaseProvider();
                            return (T) new AccidentEditionViewModelFactory(mapDataSource);
                        }
                        // Builds this activity's MapDataSourceImpl once, under the mapDataSource
                        // sentinel's lock. Its SaveLastLocationUseCase is created inline, not
                        // through a provider, so no other binding receives that instance.
                        case 10: {
                            ActivityComponent component = ActivityComponent.this;
                            Object instance = component.mapDataSource;
                            if (instance instanceof MemoizedSentinel) {
                                synchronized (instance) {
                                    instance = component.mapDataSource;
                                    if (instance instanceof MemoizedSentinel) {
                                        EmptyHolder activityModule = component.activityModule;
                                        // getRetainedBuilder().getAppComponent() is the same
                                        // object as AppComponent.this, so these are the app-wide
                                        // preferences, scope and Context.
                                        PreferenceStore prefs = component.getRetainedBuilder().getAppComponent().getPreferences();
                                        // provideIoDispatcher is called twice here, once for the
                                        // use case and once for MapDataSourceImpl itself; each
                                        // result goes to its own consumer.
                                        CoroutineDispatcher dispatcher = AppModule.provideIoDispatcher();
                                        SaveLastLocationUseCase updateUserLastLocationUseCase = new SaveLastLocationUseCase(prefs, dispatcher);
                                        // The app-wide supervisor scope goes in, so coroutines the
                                        // data source launches belong to a scope held by
                                        // AppComponent, not by this activity component.
                                        CoroutineScope applicationScope = AppComponent.getApplicationScope(component.getRetainedBuilder().getAppComponent());
                                        CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                                        Context appContext = component.getRetainedBuilder().getAppComponent().applicationContextModule.provideContext();
                                        Objects.requireNonNull(activityModule);
                                        Intrinsics.checkNotNullParameter(updateUserLastLocationUseCase, "updateUserLastLocationUseCase");
                                        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
                                        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
                                        Intrinsics.checkNotNullParameter(appContext, "appContext");
                                        instance = new MapDataSourceImpl(updateUserLastLocationUseCase, applicationScope, ioDispatcher, appContext);
                                        // Same reentrancy guard as the app singletons: a recursive
                                        // build of id 10 on this thread that stored a different
                                        // instance would throw here.
                                        DoubleCheck.reentrantCheck(component.mapDataSource, instance);
                                        component.mapDataSource = instance;
                                    }
                                }
                            }
                            return (T) instance;
                        }
                        // The file factory takes the same first four providers as case 0 (ids 1 to
                        // 4), reusing them from the fields if case 0 or an earlier call already
                        // created them.
                        case 11: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider loadAccidentPerson = component.accidentDataSourceProvider;
                            if (loadAccidentPerson == null) {
                                loadAccidentPerson = component.new SwitchingProvider<>(1);
                                component.accidentDataSourceProvider = loadAccidentPerson;
                            }
                            Provider findAccidentById = component.vehicleSourceProvider;
                            if (findAccidentById == null) {
                                findAccidentById = component.new SwitchingProvider<>(2);
                                component.vehicleSourceProvider = findAccidentById;
                            }
                            Provider fetchAccidentById = component.driverSourceProvider;
                            if (fetchAccidentById == null) {
                                fetchAccidentById = component.new SwitchingProvider<>(3);
                                component.driverSourceProvider = fetchAccidentById;
                            }
                            Provider fetchDriverById = component.roadSituationSourceProvider;
                            if (fetchDriverById == null) {
                                fetchDriverById = component.new SwitchingProvider<>(4);
                                component.roadSituationSourceProvider = fetchDriverById;
                            }
                            return (T) new AccidentFileViewModelFactory(loadAccidentPerson, findAccidentById, fetchAccidentById, fetchDriverById);
                        }
                        // The information factory combines ids 13 to 17: update accident, update
                        // passenger or pedestrian with preferences, upload file, reverse
                        // geocoding, and upload of an accident person.
                        case 12: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider updateAccident = component.accidentInfoSourceProvider;
                            if (updateAccident == null) {
                                updateAccident = component.new SwitchingProvider<>(13);
                                component.accidentInfoSourceProvider = updateAccident;
                            }
                            // Id 14 goes through its getter rather than an inline null check;
                            // either way the provider lands in accidentPhotoSourceProvider.
                            Provider<UpdatePassengerPedestrianWithPrefsUseCase> accidentPhotoSource = component.getAccidentPhotoSourceProvider();
                            Provider uploadFile = component.accidentRepositoryProvider;
                            if (uploadFile == null) {
                                uploadFile = component.new SwitchingProvider<>(15);
                                component.accidentRepositoryProvider = uploadFile;
                            }
                            Provider reverseGeocode = component.locationDataSourceProvider;
                            if (reverseGeocode == null) {
                                reverseGeocode = component.new SwitchingProvider<>(16);
                                component.locationDataSourceProvider = reverseGeocode;
                            }
                            Provider uploadAccidentPerson = component.mapDataSourceProvider;
                            if (uploadAccidentPerson == null) {
                                uploadAccidentPerson = component.new SwitchingProvider<>(17);
                                component.mapDataSourceProvider = uploadAccidentPerson;
                            }
                            return (T) new AccidentInformationViewModelFactory(updateAccident, accidentPhotoSource, uploadFile, reverseGeocode, uploadAccidentPerson);
                        }
                        case 13: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UpdateAccidentUseCase(accidentRepository, ioDispatcher);
                        }
                        // The only use case here built from both the repository and the preference
                        // store. It reaches them through getRetainedBuilder().getAppComponent(),
                        // the same object as AppComponent.this.
                        case 14: {
                            ActivityComponent component = ActivityComponent.this;
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(component.getRetainedBuilder().getAppComponent());
                            PreferenceStore prefs = component.getRetainedBuilder().getAppComponent().getPreferences();
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UpdatePassengerPedestrianWithPrefsUseCase(accidentRepository, prefs, ioDispatcher);
                        }
                        case 15: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UploadFileUseCase(accidentRepository, ioDispatcher);
                        }
                        // Reverse geocoding needs no repository: it gets only the application
                        // Context and an IO dispatcher.
                        case 16: {
                            Context context = AppComponent.this.applicationContextModule.provideContext();
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new ReverseGeocodeUseCase(context, ioDispatcher);
                        }
                        case 17: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new UploadAccidentPersonUseCase(accidentRepository, ioDispatcher);
                        }
                        // The accident factory shares the id 10, 14 and 13 providers with other
                        // factories; through id 10 it sees the same MapDataSource as every other
                        // factory in this activity.
                        case 18: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            Provider<UpdatePassengerPedestrianWithPrefsUseCase> accidentPhotoSource = component.getAccidentPhotoSourceProvider();
                            Provider updateAccident = component.accidentInfoSourceProvider;
                            if (updateAccident == null) {
                                updateAccident = component.new SwitchingProvider<>(13);
                                component.accidentInfoSourceProvider = updateAccident;
                            }
                            return (T) new AccidentViewModelFactory(mapDataSource, accidentPhotoSource, updateAccident);
                        }
                        // The driver form factory uses ids 6 (UpdateDriverUseCase), 20
                        // (InsertAccidentUseCase), 10 and 21 (FindByDocumentNumberUseCase); case
                        // 38 reuses the id 10 and 21 providers.
                        case 19: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider updateDriver = component.vehicleRemoteSourceProvider;
                            if (updateDriver == null) {
                                updateDriver = component.new SwitchingProvider<>(6);
                                component.vehicleRemoteSourceProvider = updateDriver;
                            }
                            Provider insertAccident = component.driverUseCaseProvider;
                            if (insertAccident == null) {
                                insertAccident = component.new SwitchingProvider<>(20);
                                component.driverUseCaseProvider = insertAccident;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            Provider findByDocumentNumber = component.passengerSourceProvider;
                            if (findByDocumentNumber == null) {
                                findByDocumentNumber = component.new SwitchingProvider<>(21);
                                component.passengerSourceProvider = findByDocumentNumber;
                            }
                            return (T) new DriverViewModelFactory(updateDriver, insertAccident, mapDataSource, findByDocumentNumber);
                        }
                        case 20: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new InsertAccidentUseCase(accidentRepository, ioDispatcher);
                        }
                        case 21: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new FindByDocumentNumberUseCase(accidentRepository, ioDispatcher);
                        }
                        // The home factory uses ids 23, 24, 25 and 26. Id 26 is activity-scoped,
                        // so the home factory and the user-detail factory of case 47 get the same
                        // UserDetailViewModelContractImpl from it within one activity.
                        case 22: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider mapCarAccident = component.locationRepositoryProvider;
                            if (mapCarAccident == null) {
                                mapCarAccident = component.new SwitchingProvider<>(23);
                                component.locationRepositoryProvider = mapCarAccident;
                            }
                            Provider logout = component.userDetailUseCaseProvider;
                            if (logout == null) {
                                logout = component.new SwitchingProvider<>(24);
                                component.userDetailUseCaseProvider = logout;
                            }
                            Provider preferenceCount = component.prefsUseCaseProvider;
                            if (preferenceCount == null) {
                                preferenceCount = component.new SwitchingProvider<>(25);
                                component.prefsUseCaseProvider = preferenceCount;
                            }
                            Provider userDetailState = component.userDetailStateProvider;
                            if (userDetailState == null) {
                                userDetailState = component.new SwitchingProvider<>(26);
                                component.userDetailStateProvider = userDetailState;
                            }
                            return (T) new HomeViewModelFactory(mapCarAccident, logout, preferenceCount, userDetailState);
                        }
                        case 23: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new MapCarAccidentUseCase(accidentRepository, ioDispatcher);
                        }
                        // Logout, login (45) and version validation (46) all use the one
                        // AuthRepositoryImp; whichever runs first builds it together with both
                        // auth data sources and their APIs.
                        case 24: {
                            UserRepository userRepository = AppComponent.getUserRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new LogoutUseCase(userRepository, ioDispatcher);
                        }
                        // Reads only preferences; no repository or network object is touched.
                        case 25: {
                            PreferenceStore prefs = AppComponent.this.getPreferences();
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new PreferenceCountUseCase(prefs, ioDispatcher);
                        }
                        // Builds this activity's UserDetailViewModelContractImpl once, memoized in
                        // userDetailContract as case 10 does; its ObserveUserDetailUseCase is
                        // created inline and held by that contract alone.
                        case 26: {
                            ActivityComponent component = ActivityComponent.this;
                            Object instance = component.userDetailContract;
                            if (instance instanceof MemoizedSentinel) {
                                synchronized (instance) {
                                    instance = component.userDetailContract;
                                    if (instance instanceof MemoizedSentinel) {
                                        EmptyHolder activityModule = component.activityModule;
                                        UserRepository userRepository = AppComponent.getUserRepository(component.getRetainedBuilder().getAppComponent());
                                        CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                                        ObserveUserDetailUseCase observeUserDetailUseCase = new ObserveUserDetailUseCase(userRepository, ioDispatcher);
                                        Objects.requireNonNull(activityModule);
                                        Intrinsics.checkNotNullParameter(observeUserDetailUseCase, "observeUserDetailUseCase");
                                        instance = new UserDetailViewModelContractImpl(observeUserDetailUseCase);
                                        DoubleCheck.reentrantCheck(component.userDetailContract, instance);
                                        component.userDetailContract = instance;
                                    }
                                }
                            }
                            return (T) instance;
                        }
                        // The involved-vehicle factory reuses id 5 (GetAccidentsUseCase) from case
                        // 0, adds id 28 and takes the shared MapDataSource provider.
                        case 27: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider getAccidents = component.personSourceProvider;
                            if (getAccidents == null) {
                                getAccidents = component.new SwitchingProvider<>(5);
                                component.personSourceProvider = getAccidents;
                            }
                            Provider insertInvolvedVehicle = component.homeSourceProvider;
                            if (insertInvolvedVehicle == null) {
                                insertInvolvedVehicle = component.new SwitchingProvider<>(28);
                                component.homeSourceProvider = insertInvolvedVehicle;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            return (T) new InvolvedVehicleViewModelFactory(getAccidents, insertInvolvedVehicle, mapDataSource);
                        }
                        case 28: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new InsertInvolvedVehicleUseCase(accidentRepository, ioDispatcher);
                        }
                        // MainActivityViewModel's factory depends only on the MapDataSource
                        // provider.
                        case 29: {
                            Provider<MapDataSource> mapDataSource = ActivityComponent.this.getBaseUseCaseProvider();
                            return (T) new MainActivityViewModelFactory(mapDataSource);
                        }
                        // The map factory takes seven providers: ids 31, 32, 33 and 35 first
                        // appear here, id 23 is shared with the home factory, id 34 with the
                        // new-accident factory, and id 10 with every factory using the
                        // MapDataSource.
                        case 30: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider tabs = component.dispatcherProvider;
                            if (tabs == null) {
                                tabs = component.new SwitchingProvider<>(31);
                                component.dispatcherProvider = tabs;
                            }
                            Provider mapCarAccident = component.locationRepositoryProvider;
                            if (mapCarAccident == null) {
                                mapCarAccident = component.new SwitchingProvider<>(23);
                                component.locationRepositoryProvider = mapCarAccident;
                            }
                            Provider getSavedData = component.locationUseCaseProvider;
                            if (getSavedData == null) {
                                getSavedData = component.new SwitchingProvider<>(32);
                                component.locationUseCaseProvider = getSavedData;
                            }
                            Provider getSavedSession = component.sendLocationUseCaseProvider;
                            if (getSavedSession == null) {
                                getSavedSession = component.new SwitchingProvider<>(33);
                                component.sendLocationUseCaseProvider = getSavedSession;
                            }
                            Provider accidentById = component.mapFilterUseCaseProvider;
                            if (accidentById == null) {
                                accidentById = component.new SwitchingProvider<>(34);
                                component.mapFilterUseCaseProvider = accidentById;
                            }
                            Provider filterState = component.mapFilterStateProvider;
                            if (filterState == null) {
                                filterState = component.new SwitchingProvider<>(35);
                                component.mapFilterStateProvider = filterState;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            return (T) new MapViewModelFactory(tabs, mapCarAccident, getSavedData, getSavedSession, accidentById, filterState, mapDataSource);
                        }
                        // TabsUseCase is the only use case here built with Dispatchers.Default
                        // instead of AppModule.provideIoDispatcher().
                        case 31: {
                            Objects.requireNonNull(ActivityComponent.this);
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            Objects.requireNonNull(defaultDispatcher, "Cannot return null from a non-@Nullable @Provides method");
                            return (T) new TabsUseCase(defaultDispatcher);
                        }
                        // Both saved-data use cases (ids 32 and 33) read from the shared
                        // preference store and need no repository.
                        case 32: {
                            PreferenceStore prefs = AppComponent.this.getPreferences();
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new GetSavedDataUseCase(prefs, ioDispatcher);
                        }
                        case 33: {
                            PreferenceStore prefs = AppComponent.this.getPreferences();
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new GetSavedSessionUseCase(prefs, ioDispatcher);
                        }
                        case 34: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new AccidentByIdUseCase(accidentRepository, ioDispatcher);
                        }
                        // Not scoped: every get() on this id returns a new
                        // AccidentFilterStateImpl, unlike id 10, which returns one instance per
                        // activity.
                        case 35: {
                            Objects.requireNonNull(ActivityComponent.this.activityModule);
                            return (T) new AccidentFilterStateImpl();
                        }
                        // The new-accident factory takes seven providers, all shared with other
                        // factories except id 37 (InsertDriverUseCase): 15, 14, 17 and 16 with the
                        // information factory, 34 with the map factory, and 10 with every
                        // MapDataSource user.
                        case 36: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider uploadFile = component.accidentRepositoryProvider;
                            if (uploadFile == null) {
                                uploadFile = component.new SwitchingProvider<>(15);
                                component.accidentRepositoryProvider = uploadFile;
                            }
                            Provider insertDriver = component.accidentRemoteSourceProvider;
                            if (insertDriver == null) {
                                insertDriver = component.new SwitchingProvider<>(37);
                                component.accidentRemoteSourceProvider = insertDriver;
                            }
                            Provider<UpdatePassengerPedestrianWithPrefsUseCase> accidentPhotoSource = component.getAccidentPhotoSourceProvider();
                            Provider uploadAccidentPerson = component.mapDataSourceProvider;
                            if (uploadAccidentPerson == null) {
                                uploadAccidentPerson = component.new SwitchingProvider<>(17);
                                component.mapDataSourceProvider = uploadAccidentPerson;
                            }
                            Provider reverseGeocode = component.locationDataSourceProvider;
                            if (reverseGeocode == null) {
                                reverseGeocode = component.new SwitchingProvider<>(16);
                                component.locationDataSourceProvider = reverseGeocode;
                            }
                            Provider accidentById = component.mapFilterUseCaseProvider;
                            if (accidentById == null) {
                                accidentById = component.new SwitchingProvider<>(34);
                                component.mapFilterUseCaseProvider = accidentById;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            return (T) new NewAccidentViewModelFactory(uploadFile, insertDriver, accidentPhotoSource, uploadAccidentPerson, reverseGeocode, accidentById, mapDataSource);
                        }
                        case 37: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new InsertDriverUseCase(accidentRepository, ioDispatcher);
                        }
                        // The person form factory mirrors the driver one of case 19, with ids 7
                        // and 39 in place of 6 and 20.
                        case 38: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider updatePassengerPedestrian = component.driverRemoteSourceProvider;
                            if (updatePassengerPedestrian == null) {
                                updatePassengerPedestrian = component.new SwitchingProvider<>(7);
                                component.driverRemoteSourceProvider = updatePassengerPedestrian;
                            }
                            Provider insertPassengerPedestrian = component.accidentFileSourceProvider;
                            if (insertPassengerPedestrian == null) {
                                insertPassengerPedestrian = component.new SwitchingProvider<>(39);
                                component.accidentFileSourceProvider = insertPassengerPedestrian;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            Provider findByDocumentNumber = component.passengerSourceProvider;
                            if (findByDocumentNumber == null) {
                                findByDocumentNumber = component.new SwitchingProvider<>(21);
                                component.passengerSourceProvider = findByDocumentNumber;
                            }
                            return (T) new PersonViewModelFactory(updatePassengerPedestrian, insertPassengerPedestrian, mapDataSource, findByDocumentNumber);
                        }
                        case 39: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new InsertPassengerPedestrianUseCase(accidentRepository, ioDispatcher);
                        }
                        // The road form factory uses the update (8) and insert (41) road-situation
                        // use cases plus the MapDataSource provider; id 8 is shared with the
                        // detail factory of case 0.
                        case 40: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider updateRoadSituation = component.personRemoteSourceProvider;
                            if (updateRoadSituation == null) {
                                updateRoadSituation = component.new SwitchingProvider<>(8);
                                component.personRemoteSourceProvider = updateRoadSituation;
                            }
                            Provider insertRoadSituation = component.roadSourceProvider;
                            if (insertRoadSituation == null) {
                                insertRoadSituation = component.new SwitchingProvider<>(41);
                                component.roadSourceProvider = insertRoadSituation;
                            }
                            Provider<MapDataSource> mapDataSource = component.getBaseUseCaseProvider();
                            return (T) new RoadViewModelFactory(updateRoadSituation, insertRoadSituation, mapDataSource);
                        }
                        case 41: {
                            AccidentRepository accidentRepository = AppComponent.getAccidentRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new InsertRoadSituationUseCase(accidentRepository, ioDispatcher);
                        }
                        // The search factory receives only the provider for id 43.
                        case 42: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider configStatusSource = component.searchUseCaseProvider;
                            if (configStatusSource == null) {
                                configStatusSource = component.new SwitchingProvider<>(43);
                                component.searchUseCaseProvider = configStatusSource;
                            }
                            return (T) new SearchViewModelFactory(configStatusSource);
                        }
                        // ConfigStatusSourceImpl takes no arguments and is unscoped; each get()
                        // returns a new one after the module null check.
                        case 43: {
                            Objects.requireNonNull(ActivityComponent.this.activityModule);
                            return (T) new ConfigStatusSourceImpl();
                        }
                        // The sign-in factory shares id 24 (LogoutUseCase) with the home factory
                        // and adds login (45) and version validation (46).
                        case 44: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider logout = component.userDetailUseCaseProvider;
                            if (logout == null) {
                                logout = component.new SwitchingProvider<>(24);
                                component.userDetailUseCaseProvider = logout;
                            }
                            Provider login = component.signInUseCaseProvider;
                            if (login == null) {
                                login = component.new SwitchingProvider<>(45);
                                component.signInUseCaseProvider = login;
                            }
                            Provider validateVersion = component.signInRepositoryProvider;
                            if (validateVersion == null) {
                                validateVersion = component.new SwitchingProvider<>(46);
                                component.signInRepositoryProvider = validateVersion;
                            }
                            return (T) new SignInViewModelFactory(logout, login, validateVersion);
                        }
                        // A new LoginUseCase per get(), over the shared AuthRepositoryImp.
                        case 45: {
                            UserRepository userRepository = AppComponent.getUserRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new LoginUseCase(userRepository, ioDispatcher);
                        }
                        // The user repository's remote source is the one holding the VersionApi
                        // proxy on the api/track/ Retrofit.
                        case 46: {
                            UserRepository userRepository = AppComponent.getUserRepository(AppComponent.this);
                            CoroutineDispatcher ioDispatcher = AppModule.provideIoDispatcher();
                            return (T) new ValidateVersionUseCase(userRepository, ioDispatcher);
                        }
                        // UserDetailViewModel's factory needs only id 26, the activity-scoped
                        // contract that the home factory also uses.
                        case 47: {
                            ActivityComponent component = ActivityComponent.this;
                            Provider userDetailState = component.userDetailStateProvider;
                            if (userDetailState == null) {
                                userDetailState = component.new SwitchingProvider<>(26);
                                component.userDetailStateProvider = userDetailState;
                            }
                            return (T) new UserDetailViewModelFactory(userDetailState);
                        }
                        // Ids outside 0 to 47 reach here; the AssertionError carries the id as its
                        // message, so a provider created with an unknown id fails on its first
                        // get(), not when it is constructed.
                        default: {
                            int providerId = this.providerId;
                            throw new AssertionError(providerId);
                        }
                    }
                }
            }

            /**
             * Per-fragment component nested in an ActivityComponent; it holds only the fragment
             * and draws every binding from the enclosing activity or app component.
             */
            public final class FragmentComponent extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponent(Fragment fragment, AppComponentBuilder appComponentBuilder) {
                    this.fragment = fragment;
                }

                /**
                 * Mirrors the activity version but uses the fragment as saved-state owner and its
                 * arguments as defaults. Because the map comes from the enclosing
                 * ActivityComponent, a fragment's ViewModels are built from the same cached
                 * providers and activity-scoped objects as the activity's.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactories() {
                    Fragment fragment = this.fragment;
                    // Same application lookup as the activity version; the cast throws
                    // ClassCastException if the held Context's application context is not an
                    // Application.
                    Application application = (Application) AppComponent.this.applicationContextModule.context.getApplicationContext();
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    Map map = ActivityComponent.this.getViewModelProviders();
                    // getArguments() is null for a fragment created without arguments; the
                    // saved-state factory then starts its handles with no defaults.
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, fragment, arguments);
                    return Collections.singleton(new HiltViewModelFactory(fragment, arguments, delegateFactory, map));
                }

                /**
                 * Seven of the injection methods here set the app-wide preference store on the
                 * fragment; the remaining ones set nothing on it.
                 */
                @Override
                public void injectAccidentLocationFragment(AccidentLocationFragment accidentLocationFragment) {
                    accidentLocationFragment.prefs = AppComponent.this.getPreferences();
                }

                @Override
                public void injectAccidentMapDetailFragment(AccidentMapDetailFragment accidentMapDetailFragment) {
                    accidentMapDetailFragment.prefs = AppComponent.this.getPreferences();
                }

                @Override
                public void inject(GuestMapFragment guestMapFragment) {
                    guestMapFragment.prefs = AppComponent.this.getPreferences();
                }

                @Override
                public void injectAccidentFragment(AccidentFragment accidentFragment) {
                    accidentFragment.prefs = AppComponent.this.getPreferences();
                }

                @Override
                public void inject(MapFragment mapFragment) {
                    mapFragment.prefs = AppComponent.this.getPreferences();
                }

                /**
                 * This fragment receives the store through a setter rather than a field; the
                 * instance is the same app-wide one.
                 */
                @Override
                public void inject(AccidentInformationFragment accidentInformationFragment) {
                    accidentInformationFragment.setPrefs(AppComponent.this.getPreferences());
                }

                @Override
                public void inject(HomeFragment homeFragment) {
                    homeFragment.prefs = AppComponent.this.getPreferences();
                }

                @Override
                public void inject(UserDetailFragment userDetailFragment) {
                }

                @Override
                public void injectNewAccidentStep2Fragment(NewAccidentStep2Fragment newAccidentStep2Fragment) {
                }

                @Override
                public void inject(MapFilterFragment mapFilterFragment) {
                }

                @Override
                public void inject(AccidentNewInvolvedVehicleFragment accidentNewInvolvedVehicleFragment) {
                }

                @Override
                public void inject(AccidentEditionFragment accidentEditionFragment) {
                }

                @Override
                public void inject(AccidentNewDriverFragment accidentNewDriverFragment) {
                }

                @Override
                public void inject(AccidentNewRoadSituationFragment accidentNewRoadSituationFragment) {
                }

                @Override
                public void injectNewAccidentStep3Fragment(NewAccidentStep3Fragment newAccidentStep3Fragment) {
                }

                @Override
                public void injectNewAccidentStep4Fragment(NewAccidentStep4Fragment newAccidentStep4Fragment) {
                }

                @Override
                public void inject(AccidentFileFragment accidentFileFragment) {
                }

                @Override
                public void injectNewAccidentFragment(NewAccidentFragment newAccidentFragment) {
                }

                @Override
                public void injectSearchPoliceStationFragment(SearchPoliceStationFragment searchPoliceStationFragment) {
                }

                @Override
                public void inject(AccidentNewPassengerPedestrianFragment accidentNewPassengerPedestrianFragment) {
                }
            }

            /**
             * Collects the fragment for one FragmentComponent. It keeps the fragment after
             * build(), so calling build() again creates another component for the same fragment.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder(AppComponentBuilder appComponentBuilder) {
                }

                /**
                 * Rejects a null fragment at once; returns this so calls can be chained.
                 */
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                /**
                 * Fails if fragment(...) was never called; the new component is an inner object of
                 * this builder's activity component and shares its providers.
                 */
                @Override
                public FragmentComponent build() {
                    Preconditions.checkNotNull(fragment, "fragment");
                    return new FragmentComponent(fragment, null);
                }
            }

            /**
             * Gives SwitchingProvider cases 10, 14 and 26 the enclosing retained component,
             * through which they reach the AppComponent.
             */
            final ActivityRetainedBuilder getRetainedBuilder() {
                return ActivityRetainedBuilder.this;
            }
        }

        /**
         * Collects the activity for one ActivityComponent; it keeps the activity, so each build()
         * returns a separate component with its own activity-scoped objects.
         */
        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder(AppComponentBuilder appComponentBuilder) {
            }

            /**
             * Rejects a null activity at once and returns this for chaining.
             */
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            /**
             * Fails if activity(...) was never called. Each build creates a new EmptyHolder and a
             * new ActivityComponent, so MapDataSource and the user-detail contract are not shared
             * across components.
             */
            @Override
            public ActivityComponent build() {
                Preconditions.checkNotNull(activity, "activity");
                return new ActivityComponent(new EmptyHolder(), activity, null);
            }
        }

        /**
         * Path from nested components back to the app singletons; it returns the same object that
         * AppComponent.this names inside them.
         */
        final AppComponent getAppComponent() {
            return AppComponent.this;
        }
    }

    /**
     * Service-side builder: service(...) discards its argument and build() throws, so obtaining
     * the builder succeeds but no service component comes from it.
     */
    public final class ServiceBuilder implements ServiceComponentBuilder {
        public ServiceBuilder(AppComponentBuilder appComponentBuilder) {
        }

        /**
         * The service is not recorded; the builder returns itself unchanged.
         */
        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        /**
         * The app declares no Hilt service, so no service component is ever asked for.
         */
        @Override
        public ServiceComponent build() {
            throw new UnsupportedOperationException("SratApp has no service component");
        }
    }
}

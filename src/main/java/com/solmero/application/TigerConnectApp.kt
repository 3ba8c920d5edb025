/*
 * Acts as the application entry point. Hilt injects the initializer during super.onCreate, and the
 * post-startup plugins run between Sentry's app start markers. The class also supplies
 * WorkManager's configuration with Hilt's worker factory, and Coil's image loader built on the
 * shared OkHttp client.
 */
package com.solmero.application

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.work.Configuration
import coil.ImageLoaderFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

@HiltAndroidApp
class TigerConnectApp : Hilt_TigerConnectApp(), Configuration.Provider, ImageLoaderFactory {
    @Inject
    lateinit var appInitializer: AppInitializer

    /**
     * This is built at construction, before field injection, so the worker factory is read through
     * a Hilt entry point.
     */
    override val workManagerConfiguration = Configuration.Builder()
        .setExecutor(Dispatchers.Default.asExecutor())
        .setWorkerFactory(
            EntryPoints.get(
                this,
                HiltWorkerFactoryEntryPoint::class.java
            ).workerFactory()
        ).setTaskExecutor(Dispatchers.Default.asExecutor())
        .setMaxSchedulerLimit(50)
        .setMinimumLoggingLevel(8)
        .build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun newImageLoader() = CoilUtils.newImageLoader(this, OkHttpClientProvider.okHttpClient)

    override fun onCreate() {
        // Marking the start before super.onCreate counts Hilt's injection in the measured start
        // time.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        // appInitializer is injected inside super.onCreate, so it cannot be used before that call.
        appInitializer.afterApplicationInitialization(this)
        AppStartMetrics.onApplicationPostCreate(this)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltWorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }
}

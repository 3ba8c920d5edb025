/*
 * Supplies PBX-related objects to Hilt's singleton component, building most of them from the TT
 * singleton or the PbxServiceProvider object instead of from injected dependencies.
 */
package com.solmero.di

import com.solmero.application.PbxConfiguration
import com.solmero.counterpath.PbxResourceTokenUseCase
import com.solmero.pbx.PbxLineRepository
import com.solmero.pbx.PbxManager
import com.solmero.pbx.PbxServiceProvider
import com.solmero.ttandroid.api.TT
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class PbxModule {

    /**
     * The binding is unscoped, so each injection creates a new use case over the same TT instance.
     */
    @Provides
    fun providesPbxResourceTokenManager(): PbxResourceTokenUseCase {
        return PbxResourceTokenUseCase(TT.getInstance())
    }

    @Provides
    fun providesPbxServiceProvider(): PbxServiceProvider {
        // Returns the Kotlin object itself, so every injection gets the same instance.
        return PbxServiceProvider
    }

    @Provides
    fun providesPbxManager(): PbxManager {
        return PbxServiceProvider.getPbxManager()
    }

    @Provides
    fun providesLineRepository(pbxConfiguration: PbxConfiguration): PbxLineRepository {
        return pbxConfiguration.getPbxLineRepository()
    }
}

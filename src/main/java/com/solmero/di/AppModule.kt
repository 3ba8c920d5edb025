/*
 * Supplies Hilt's application-wide graph with objects that already live elsewhere: most providers
 * hand out members read from TT.getInstance(), a few read from SolmeRoApplication.app, and the
 * rest build values from the application Context. None of the providers carries a scope
 * annotation, so Hilt calls the method again on every injection, and whether consumers share one
 * object depends on what those sources return each time. Only provideDispatcherProvider calls a
 * constructor directly.
 */
package com.solmero.di

import android.content.Context
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathManager
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.team.TeamRepository
import com.solmero.ttandroid.user.UserManager
import com.solmero.ttandroid.utils.DeviceUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun provideTT(): TT = TT.getInstance()

    @Provides
    @Named("UserAgent")
    fun provideUserAgent(@ApplicationContext context: Context): String {
         return HttpUtils.getDefaultUserAgent(context)
    }

    @Provides
    @Named("DeviceId")
    fun provideDeviceId(@ApplicationContext context: Context): String {
        return DeviceUtils.getDeviceId(context)
    }

    /**
     * Builds a new DispatcherProvider for each injection, since the method has no scope
     * annotation.
     */
    @Provides
    fun provideDispatcherProvider() = DispatcherProvider()

    @Provides
    fun provideConversationManager(): ConversationManager = TT.getInstance().conversationManager

    /**
     * The return type is nullable, so consumers must request CounterPathManager? and handle a null
     * coming from the application.
     */
    @Provides
    fun provideCounterPathManager(): CounterPathManager? = SolmeRoApplication.app.counterPathManager

    @Provides
    fun provideAccountManager(): SolmeRoAccountManager = TT.getInstance().accountManager

    @Provides
    fun provideUserManager(): UserManager = TT.getInstance().userManager

    @Provides
    fun provideOrgManager(): OrganizationManager = TT.getInstance().organizationManager

    @Provides
    fun provideSearchManager(): SolmeRoSearchManager = TT.getInstance().searchManager

    @Provides
    fun provideHttpManager(): HttpManager = TT.getInstance().httpManager

    @Provides
    fun providePhoneNumberUtil(): PhoneNumberUtil = SolmeRoApplication.app.phoneNumberUtil

    /**
     * Binds the application object itself as ErrorReporter, so SolmeRoApplication has to implement
     * that interface for this to compile.
     */
    @Provides
    fun provideErrorReporter(): ErrorReporter = SolmeRoApplication.app

    @Provides
    fun provideTTDataSaverUtil(@ApplicationContext context: Context) : TTDataSaverUtil = TTDataSaverUtil.getInstance(context)

    @Provides
    fun provideEventsManager(): EventsManager = TT.getInstance().eventsManager

    @Provides
    fun provideRoleManager(): RoleManager = TT.getInstance().roleManager

    @Provides
    fun provideRosterManager(): RosterManager = TT.getInstance().rosterManager

    @Provides
    fun provideTeamRepository(): TeamRepository = TT.getInstance().teamRepository

    @Provides
    fun provideTTPubSub(): TTPubSub = TT.getInstance().ttPubSub
}

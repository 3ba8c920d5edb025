package com.solmero.ttandroid.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.solmero.ttandroid.SdkSession;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.workmanager.worker.SyncAccountOrgUsersWorker;
import com.solmero.ttandroid.workmanager.worker.SyncAccountRolesWorker;
import com.solmero.ttandroid.workmanager.worker.SyncOrgPreferencesWorker;
import com.solmero.ttandroid.workmanager.worker.SyncOrganizationsWorker;
import com.solmero.ttandroid.workmanager.worker.SyncParticipantsWorker;
import com.solmero.ttandroid.workmanager.worker.SyncRosterWorker;
import com.solmero.ttandroid.workmanager.worker.SyncSavedRoleIdsWorker;
import com.solmero.ttandroid.workmanager.worker.SyncSavedTeamIdsWorker;
import com.solmero.ttandroid.workmanager.worker.SyncUserPreferencesWorker;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signs in against the local server, then runs each sync worker the SDK queues at login and after a
 * database upgrade (organizations, preferences, roster, participants, roles, saved roles and teams,
 * org users) and checks that it succeeds and that the synced data is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncWorkersTest {

    private SdkSession session;
    private TT tt;
    private Context context;

    @Before
    public void setUp() throws Exception {
        session = new SdkSession();
        tt = session.tt;
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void syncWorkersRun() throws Exception {
        session.signIn("alice@example.org", "alice-pass");
        String userId = tt.getAccountManager().getUserId();
        for (Class<? extends ListenableWorker> c : Arrays.asList(
                SyncOrganizationsWorker.class, SyncOrgPreferencesWorker.class, SyncRosterWorker.class,
                SyncParticipantsWorker.class, SyncUserPreferencesWorker.class, SyncAccountRolesWorker.class,
                SyncSavedRoleIdsWorker.class, SyncSavedTeamIdsWorker.class, SyncAccountOrgUsersWorker.class)) {
            assertEquals(c.getSimpleName(), ListenableWorker.Result.success(), run(c, userId));
        }
        assertNotNull(tt.getOrganizationManager().getOrganization("org-general"));
        assertTrue(tt.getRosterManager().getInboxEntries("org-general").stream()
                .anyMatch(entry -> "g-cardio-team".equals(entry.getId())));

        // Work queued for another login is dropped rather than run under this one.
        assertEquals(ListenableWorker.Result.failure(), run(SyncOrganizationsWorker.class, "u-bob"));
    }

    /** Runs the worker class as WorkManager would, with the login it was queued for. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> workerClass, String userId) throws Exception {
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("login_user_id", userId).build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(executor), new WorkerFactory() {
                    @Override public ListenableWorker createWorker(Context c, String n, WorkerParameters p) { return null; }
                }, null, null);
        ListenableWorker worker = workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        return worker.startWork().get(30, TimeUnit.SECONDS);
    }
}

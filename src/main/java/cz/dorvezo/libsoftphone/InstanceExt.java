/*
 * Static helpers over Instance.Calls that answer hold-state questions for a call and walk calls
 * grouped into conferences. The hold helpers all go through getHoldStates, so each query asks
 * Instance.Calls.isHeld afresh and reads the state at that moment. The conference helpers build a
 * new Stream on every call, starting from Instance.Calls.Conferences.list() and
 * getCalls(conferenceId). Every filter, find and forEach variant is layered on those streams.
 * Results therefore show the calls as they are when the stream is consumed, and no state is kept
 * between calls.
 */
package cz.dorvezo.libsoftphone;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class InstanceExt {
    private InstanceExt() {
    }

    public static final class Calls {
        private Calls() {
        }

        /**
         * Every other hold helper in this class starts here, so each of them makes its own call to
         * Instance.Calls.isHeld rather than sharing one result.
         */
        @CheckResult
        public static Call.HoldStates getHoldStates(@NonNull CallEvent call) {
            return Instance.Calls.isHeld(call);
        }

        @CheckResult
        public static boolean isLocallyHeld(@NonNull CallEvent call) {
            return getHoldStates(call).isLocallyHeld();
        }

        @CheckResult
        public static boolean isLocallyOrRemotelyHeld(@NonNull CallEvent call) {
            return getHoldStates(call).isLocallyOrRemotelyHeld();
        }

        @CheckResult
        public static boolean isRemotelyHeld(@NonNull CallEvent call) {
            return getHoldStates(call).isRemotelyHeld();
        }

        /**
         * Convenience overload that reads the call's current hold states and hands them to the
         * HoldStates variant below.
         */
        public static <T> T formatHoldStates(
                @NonNull CallEvent call,
                @Nullable Supplier<T> ifLocallyHeld,
                @Nullable Supplier<T> ifRemotelyHeld,
                @Nullable Supplier<T> ifLocallyAndRemotelyHeld,
                @Nullable Supplier<T> ifNotHeld,
                @NonNull T empty
        ) {
            return formatHoldStates(
                    getHoldStates(call),
                    ifLocallyHeld,
                    ifRemotelyHeld,
                    ifLocallyAndRemotelyHeld,
                    ifNotHeld,
                    empty
            );
        }

        /**
         * Picks one supplier by hold state and runs only that one, so the other suppliers are
         * never evaluated. A null supplier does not stop the search; the next branch is tried
         * instead. For example, a call held on both sides with a null ifLocallyAndRemotelyHeld can
         * still be formatted by ifLocallyHeld or ifRemotelyHeld if their checks accept it. The
         * value of empty is returned only when no branch both matches and has a supplier.
         */
        public static <T> T formatHoldStates(
                @NonNull Call.HoldStates holdStates,
                @Nullable Supplier<T> ifLocallyHeld,
                @Nullable Supplier<T> ifRemotelyHeld,
                @Nullable Supplier<T> ifLocallyAndRemotelyHeld,
                @Nullable Supplier<T> ifNotHeld,
                @NonNull T empty
        ) {
            // The both-sides check comes first, so a call held locally and remotely gets the
            // combined text, not just the local-hold text, when that supplier is given.
            if (holdStates.isLocallyAndRemotelyHeld() && ifLocallyAndRemotelyHeld != null) {
                return ifLocallyAndRemotelyHeld.get();
            } else if (holdStates.isLocallyHeld() && ifLocallyHeld != null) {
                return ifLocallyHeld.get();
            } else if (holdStates.isRemotelyHeld() && ifRemotelyHeld != null) {
                return ifRemotelyHeld.get();
            } else if (!holdStates.isLocallyOrRemotelyHeld() && ifNotHeld != null) {
                return ifNotHeld.get();
            } else {
                // Reached, for example, for a call that is not held when ifNotHeld is null.
                return empty;
            }
        }

        /**
         * Query helpers that treat all conferences' calls as one sequence, or narrow the search to
         * a single conference id.
         */
        public static final class Conferences {
            private Conferences() {
            }

            @CheckResult
            @NonNull
            public static Stream<CallEvent> getAllCalls() {
                // list() runs at once, but flatMap calls getCalls for each conference only while
                // the stream is being consumed. Calls come out in conference order and then in the
                // order of each conference's array, which decides what findFirst returns below.
                return Arrays.stream(Instance.Calls.Conferences.list())
                        .flatMap(conferenceId -> Arrays.stream(Instance.Calls.Conferences.getCalls(conferenceId)));
            }

            @CheckResult
            @NonNull
            public static Stream<CallEvent> filterCalls(Predicate<? super CallEvent> predicate) {
                return getAllCalls().filter(predicate);
            }

            @NonNull
            public static Stream<CallEvent> filterCallsByState(Call.State state) {
                // Wraps the single state in an EnumSet so both overloads share the same contains
                // check; EnumSet.of throws on a null state.
                return filterCallsByState(EnumSet.of(state));
            }

            @NonNull
            public static Stream<CallEvent> filterCallsByState(EnumSet<Call.State> state) {
                return filterCalls(event -> state.contains(Instance.Calls.getState(event)));
            }

            @CheckResult
            @NonNull
            public static Optional<CallEvent> filterCall(Predicate<? super CallEvent> predicate) {
                // Returns the first match in the order of getAllCalls, and stays empty when no
                // call in any conference matches.
                return filterCalls(predicate).findFirst();
            }

            @CheckResult
            @NonNull
            public static Optional<CallEvent> filterCallById(long id) {
                // Matches on getEventId. If the same id turns up in more than one conference, only
                // the first one reached is returned.
                return filterCalls(event -> event.getEventId() == id)
                        .findFirst();
            }

            @NonNull
            public static Optional<CallEvent> filterCallByState(Call.State state) {
                return filterCallByState(EnumSet.of(state));
            }

            @NonNull
            public static Optional<CallEvent> filterCallByState(EnumSet<Call.State> state) {
                return filterCall(event -> state.contains(Instance.Calls.getState(event)));
            }

            @CheckResult
            @NonNull
            public static Stream<CallEvent> getAllCalls(@NonNull String conferenceId) {
                // Per-conference counterpart of getAllCalls; getCalls is called as soon as this
                // method runs, not lazily.
                return Arrays.stream(Instance.Calls.Conferences.getCalls(conferenceId));
            }

            @CheckResult
            @NonNull
            public static Stream<CallEvent> filterCalls(@NonNull String conferenceId, Predicate<? super CallEvent> predicate) {
                return getAllCalls(conferenceId)
                        .filter(predicate);
            }

            @NonNull
            public static Stream<CallEvent> filterCallsByState(String conferenceId, EnumSet<Call.State> state) {
                return filterCalls(conferenceId, event -> state.contains(Instance.Calls.getState(event)));
            }

            @CheckResult
            @NonNull
            public static Optional<CallEvent> filterCall(@NonNull String conferenceId, Predicate<? super CallEvent> predicate) {
                return filterCalls(conferenceId, predicate).findFirst();
            }

            @CheckResult
            @NonNull
            public static Optional<CallEvent> filterCallById(@NonNull String conferenceId, long id) {
                return filterCalls(conferenceId, event -> event.getEventId() == id)
                        .findFirst();
            }

            @NonNull
            public static Optional<CallEvent> filterCallByState(String conferenceId, EnumSet<Call.State> state) {
                return filterCall(conferenceId, event -> state.contains(Instance.Calls.getState(event)));
            }

            /**
             * Passes each call to the consumer together with the id of the conference that holds
             * it. The loops run over arrays fetched up front, so a conference with no calls
             * invokes nothing.
             */
            public static void forEachCall(BiConsumer<String, ? super CallEvent> callConsumer) {
                for (String id : Instance.Calls.Conferences.list()) {
                    for (CallEvent callEvent : Instance.Calls.Conferences.getCalls(id)) {
                        callConsumer.accept(id, callEvent);
                    }
                }
            }

            /**
             * Every event is paired with the same given id, because the stream only covers that
             * one conference.
             */
            public static void forEachCall(String id, BiConsumer<String, ? super CallEvent> callConsumer) {
                getAllCalls(id).forEach(event -> callConsumer.accept(id, event));
            }

        }
    }
}

/*
 * Audio route collections as the voice unit hands them on: a list in the routes' declared order.
 */
package mapping;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cz.dorvezo.libsoftphone.data.AudioRoute;

public final class AudioRouteMapper {
    private AudioRouteMapper() {
    }

    @NonNull
    public static List<AudioRoute> toList(@NonNull Collection<AudioRoute> routes) {
        List<AudioRoute> list = new ArrayList<>(routes);
        list.sort(null);
        return list;
    }
}

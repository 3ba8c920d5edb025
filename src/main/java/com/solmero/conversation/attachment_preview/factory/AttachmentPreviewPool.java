/*
 * Recycles attachment previews, keeping one pool of up to five per concrete class plus a set of
 * tracked previews that are handed out and not yet returned. Callers acquire by class, register a
 * preview in use with trackPreview, and return it through poolAttachmentPreview. Returning resets
 * a tracked preview, then releases it into its class pool, disposing it if the pool is full.
 * disposeAll drains every pool, disposing each Poolable, then resets and disposes each tracked
 * preview and clears the tracked set.
 */
package com.solmero.conversation.attachment_preview.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.core.util.Pools;

import java.util.Map;
import java.util.Set;

public class AttachmentPreviewPool {

    private final Map<Class, Pools.Pool<AttachmentPreview>> pools;
    private final Set<AttachmentPreview> unpooledPreviews;

    public AttachmentPreviewPool() {
        pools = new ArrayMap<>();
        unpooledPreviews = new ArraySet<>();
    }

    /**
     * Returns null when no preview of this class was ever returned or its pool is empty; the cast
     * holds because pools are keyed by each preview's getClass.
     */
    @Nullable
    <T> T acquire(Class<T> previewClass) {
        Pools.Pool<AttachmentPreview> pool = pools.get(previewClass);
        if (pool != null) {
            return previewClass.cast(pool.acquire());
        }
        return null;
    }

    void trackPreview(@NonNull AttachmentPreview preview) {
        unpooledPreviews.add(preview);
    }

    /**
     * Dispose and clear all previews.
     */
    public void disposeAll() {
        for (Pools.Pool<AttachmentPreview> pool : pools.values()) {
            AttachmentPreview preview;
            // Draining through acquire empties each pool as a side effect.
            while ((preview = pool.acquire()) != null) {
                if (preview instanceof Poolable) {
                    ((Poolable) preview).dispose();
                }
            }
        }
        for (AttachmentPreview preview : unpooledPreviews) {
            if (preview instanceof Poolable) {
                ((Poolable)preview).reset();
                ((Poolable) preview).dispose();
            }
        }
        unpooledPreviews.clear();
    }

    public void poolAttachmentPreview(@NonNull AttachmentPreview attachmentPreview) {
        Class<? extends AttachmentPreview> previewClass = attachmentPreview.getClass();
        Pools.Pool<AttachmentPreview> pool = pools.get(previewClass);
        if (pool == null) {
            // Capacity 5: a sixth release into a full pool returns false and that preview is
            // disposed.
            pool = new Pools.SimplePool<>(5);
            pools.put(previewClass, pool);
        }

        // Only a tracked preview is reset; an untracked one goes into the pool as it is.
        if (unpooledPreviews.remove(attachmentPreview)
                && attachmentPreview instanceof Poolable) {
            ((Poolable) attachmentPreview).reset();
        }

        // SimplePool.release throws IllegalStateException if this same instance is already in the
        // pool.
        if (!pool.release(attachmentPreview) && attachmentPreview instanceof Poolable) {
            ((Poolable) attachmentPreview).dispose();
        }
    }

    public interface Poolable {
        void reset();
        void dispose();
    }
}

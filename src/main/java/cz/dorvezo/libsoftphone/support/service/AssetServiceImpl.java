/*
 * Exposes the app's Android asset manager as an SDK service so that other code reads bundled
 * assets through the service registry. Every method forwards its arguments unchanged to the asset
 * manager returned by getAssets() and passes back that result or IOException.
 */
package cz.dorvezo.libsoftphone.support.service;

import android.content.res.AssetFileDescriptor;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.io.IOException;
import java.io.InputStream;

public class AssetServiceImpl extends ServiceImpl<SDKServices.Service> implements AssetService {
    /**
     * Nothing to resolve, because every call is served from the asset manager alone and needs no
     * other SDK service.
     */
    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> main) {
    }

    @Override
    public String[] getLocales() {
        return getAssets().getLocales();
    }

    @Nullable
    @Override
    public String[] list(@NonNull String path) throws IOException {
        return getAssets().list(path);
    }

    @NonNull
    @Override
    public AssetFileDescriptor openFd(String fileName) throws IOException {
        return getAssets().openFd(fileName);
    }

    @NonNull
    @Override
    public InputStream open(String fileName, AccessMode accessMode) throws IOException {
        // The service's own AccessMode value is turned into the integer mode that the platform
        // open call expects.
        return getAssets().open(fileName, accessMode.getAccessMode());
    }

    @NonNull
    @Override
    public AssetFileDescriptor openNonAssetFd(String fileName) throws IOException {
        // Unlike openFd, this opens a file by its package path rather than relative to the assets
        // directory.
        return getAssets().openNonAssetFd(fileName);
    }

    @NonNull
    @Override
    public XmlResourceParser openXmlResourceParser(int cookie, String fileName) throws IOException {
        // The cookie selects which loaded asset path the file is read from, as in the overload
        // without a cookie but pinned to one source.
        return getAssets().openXmlResourceParser(cookie, fileName);
    }

    @NonNull
    @Override
    public InputStream open(String fileName) throws IOException {
        return getAssets().open(fileName);
    }

    @NonNull
    @Override
    public AssetFileDescriptor openNonAssetFd(int cookie, String fileName) throws IOException {
        return getAssets().openNonAssetFd(cookie, fileName);
    }

    @NonNull
    @Override
    public XmlResourceParser openXmlResourceParser(String fileName) throws IOException {
        return getAssets().openXmlResourceParser(fileName);
    }
}

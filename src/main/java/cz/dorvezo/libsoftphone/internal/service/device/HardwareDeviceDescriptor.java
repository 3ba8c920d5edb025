/*
 * The maker, brand, device, model and product names of a device, as android.os.Build gives them
 * for this one.
 */
package cz.dorvezo.libsoftphone.internal.service.device;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HardwareDeviceDescriptor {
    private final String mManufacturer;
    private final String mBrand;
    private final String mDevice;
    private final String mModel;
    private final String mProduct;

    public HardwareDeviceDescriptor(String manufacturer, String brand, String device, String model, String product) {
        mManufacturer = manufacturer;
        mBrand = brand;
        mDevice = device;
        mModel = model;
        mProduct = product;
    }

    @NonNull
    public static HardwareDeviceDescriptor forThisDevice() {
        return new HardwareDeviceDescriptor(Build.MANUFACTURER, Build.BRAND, Build.DEVICE, Build.MODEL, Build.PRODUCT);
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getDevice() {
        return mDevice;
    }

    public String getModel() {
        return mModel;
    }

    public String getProduct() {
        return mProduct;
    }

    /** The names by key: manufacturer, brand, device, model, product (absent ones left out). */
    @NonNull
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        putIfPresent(map, "manufacturer", mManufacturer);
        putIfPresent(map, "brand", mBrand);
        putIfPresent(map, "device", mDevice);
        putIfPresent(map, "model", mModel);
        putIfPresent(map, "product", mProduct);
        return map;
    }

    private static void putIfPresent(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}

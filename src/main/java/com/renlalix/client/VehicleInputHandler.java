package com.renlalix.client;

// Ввод в технике: режим управления
public final class VehicleInputHandler {

    // 0 BASE, иначе FREE
    private static int controlMode;

    public static int getControlMode() { return controlMode; }

    public static void setControlMode(int mode) { controlMode = mode; }
}

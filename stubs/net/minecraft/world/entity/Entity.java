// Stand-in for Minecraft's Entity: id, vehicle, height, motion and yaw.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    private int id = ++nextId;
    private Entity vehicle;
    private Vec3 deltaMovement = Vec3.ZERO;
    private double y;
    private float yRot;

    public Entity(EntityType<?> type, Level level) {
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public Entity getVehicle() { return vehicle; }

    /**
     * Always sets and returns true here; Minecraft's version also checks the ride and adds this
     * entity as a passenger.
     */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public double getY() { return y; }

    // Only the height is read here
    public void setPos(double x, double y, double z) { this.y = y; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }
}

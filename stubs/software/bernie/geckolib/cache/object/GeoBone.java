// Stand-in for GeckoLib's GeoBone: a bone's position, rotation (radians) and scale, at rest when new.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private float posX, posY, posZ, rotX, rotY, rotZ, scaleX = 1, scaleY = 1;

    public float getPosX() { return posX; }
    public float getPosY() { return posY; }
    public float getPosZ() { return posZ; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }

    /**
     * These setters only store the value; GeckoLib's GeoBone also marks the position, rotation or
     * scale as changed.
     */
    public void setPosX(float value) { posX = value; }
    public void setPosY(float value) { posY = value; }
    public void setPosZ(float value) { posZ = value; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }
    public void setRotZ(float value) { rotZ = value; }
    public void setScaleX(float value) { scaleX = value; }
    public void setScaleY(float value) { scaleY = value; }
}

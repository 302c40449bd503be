package renlalix.vehicle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

// GeckoLib модель танка Abrams
public final class AbramsModel extends GeoModel<AbramsEntity> {

    // Кости, управляемые зонами повреждений
    private static final String[] FRONT_BONES = {"SEP", "Arat", "m1a2SEP_niz", "M1a2DF"};
    /**
     * Bone names missing from the geo file are skipped, because getBone returns an Optional.
     */
    private static final String[] REAR_BONES = {"enginehatch", "engine"};
    private static final String[] SIDE_BONES = {"BORDE", "B", "B2", "B3", "B4", "B5"};
    private static final String[] TOP_BONES = {"SEPTTAWER", "hatch", "Hatch2", "hatch3"};

    @Override
    public ResourceLocation getModelResource(AbramsEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("renlalix", "geo/abrams.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AbramsEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("renlalix", "textures/entity/abrams.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AbramsEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("renlalix", "animations/abrams.animation.json");
    }

    @Override
    public void setCustomAnimations(AbramsEntity entity, long instanceId,
                                     AnimationState<AbramsEntity> state) {
        // The base animations are applied first; the turret and damage tweaks below are layered on
        // top.
        super.setCustomAnimations(entity, instanceId, state);

        // Получать партиал тику для плавной интерполяции
        float partialTick = state.getPartialTick();

        // Управление башней из данных entity
        float turretYaw   = entity.prevTurretYaw + (entity.turretYaw - entity.prevTurretYaw) * partialTick;
        // Interpolates between the previous and current tick. For example, previous 10°, current
        // 20° and partialTick 0.5 give 15°.
        float barrelPitch = entity.prevBarrelPitch + (entity.barrelPitch - entity.prevBarrelPitch) * partialTick;

        // Поворот башни
        getBone("cannon").ifPresent(bone -> {
            // Entity angles are in degrees and bones take radians. The sign is inverted to match
            // the model's axes.
            bone.setRotY(-turretYaw * Mth.DEG_TO_RAD);
        });

        // Наклон орудия
        getBone("barrel").ifPresent(bone -> {
            bone.setRotX(-barrelPitch * Mth.DEG_TO_RAD);
        });

        // ── Сломанные блоки брони (визуальные повреждения) ────
        applyOffsets(entity, DamageZone.ZoneFace.FRONT,  FRONT_BONES,  0.0f, 0.04f, 0.0f, 0.0f, 0.0f, 0.09817477f);
        // Rotation arguments are radians; for example, 0.15707964 is 9°. Only SIDE_L drives the
        // side bones.
        applyOffsets(entity, DamageZone.ZoneFace.REAR,   REAR_BONES,   0.0f, 0.03f, 0.0f, 0.15707964f, 0.0f, 0.0f);
        applyOffsets(entity, DamageZone.ZoneFace.SIDE_L, SIDE_BONES,   0.03f, 0.02f, 0f, 0.0f, 0.0f, 0.11219974f);
        applyOffsets(entity, DamageZone.ZoneFace.TOP,    TOP_BONES,    0.0f, 0.05f, 0.0f, 0.1308997f, 0.0f, 0.0f);
    }

    /**
     * Применить offset и rotation к костям зоны в зависимости от её состояния.
     *
     * @param zone        зона для проверки
     * @param boneNames   имена костей которые управляются этой зоной
     * @param offX/Y/Z    смещение позиции для повреждённого состояния
     * @param rotX/Y/Z    вращение для повреждённого состояния (радианы)
     */
    private void applyOffsets(AbramsEntity entity, DamageZone.ZoneFace zone,
                               String[] boneNames,
                               float offX, float offY, float offZ,
                               float rotX, float rotY, float rotZ) {
        // Псевдо-рандомный phase для каждого блока брони (по entityId)
        float phase = (entity.getId() % 100) / 100.0f - 0.5f;
        // ── ВИЗУАЛ ПОВРЕЖДЕНИЙ ────────────────────────────────────────────────────────
        int zstate = entity.getZoneState(zone);
        // Zone state 2 leaves the bones untouched. State 0 gets double offsets plus shrinking; any
        // other state gets 0.8×.
        if (zstate == 2) return; // OK — не трогаем кости
        // phase depends only on entity id, so the distortion is stable across frames. For a
        // non-negative id it lies in [-0.5, 0.49]; id 137 gives -0.13.
        float mult   = zstate == 0 ? 2.0f : 0.8f; // BROKEN=2x, DAMAGED=0.8x
        // Wobble stays within ±0.15, so X and rotZ vary by at most 15% between tanks.
        float wobble = (phase * 0.3f);
        for (String boneName : boneNames) {
            getBone(boneName).ifPresent(bone -> {
                // Offsets are added to the bone's current pose rather than replacing it, so they
                // ride on top of any running animation.
                bone.setPosX(bone.getPosX() + offX  * mult * (1f + wobble));
                bone.setPosY(bone.getPosY() + offY  * mult);
                bone.setPosZ(bone.getPosZ() + offZ  * mult * (1f + phase * 0.2f));
                bone.setRotX(bone.getRotX() + rotX  * mult);
                bone.setRotY(bone.getRotY() + rotY  * mult * (1f + phase * 0.4f));
                bone.setRotZ(bone.getRotZ() + rotZ  * mult * (1f - wobble));
                // Only state 0 squashes the bones, shrinking X by 7% and Y by 12%.
                if (zstate == 0) { bone.setScaleX(bone.getScaleX()*0.93f); bone.setScaleY(bone.getScaleY()*0.88f); }
            });
        }
    }
}

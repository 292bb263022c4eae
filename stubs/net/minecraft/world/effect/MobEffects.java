// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19600_ = "f_19600_";
    public static final String f_19619_ = "f_19619_";
}

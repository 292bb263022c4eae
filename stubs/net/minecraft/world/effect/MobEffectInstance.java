// Stand-in for Minecraft's MobEffectInstance: an effect with its amplifier and the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public final int amplifier;
    public int duration;

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String toString() {
        return effect + " " + amplifier + " " + duration;
    }
}

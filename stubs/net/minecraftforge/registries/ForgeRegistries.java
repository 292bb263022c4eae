// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public interface Registry<T> { T getValue(ResourceLocation id); }
    public static final Registry<SoundEvent> SOUND_EVENTS = SoundEvent::new;
}

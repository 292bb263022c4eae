/*
 * Empty class registered on the mod event bus; declares no handlers.
 */
package me.GARVAVIO.gunchallenge.gunchallenge;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HuntersRotation.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
}

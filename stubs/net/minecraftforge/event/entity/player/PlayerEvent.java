// Stand-in for Forge's PlayerEvent: a player has logged in.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    public record PlayerLoggedInEvent(Object getEntity) {}
}

// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer {
    public interface Connection { void m_9829_(ClientboundSetExperiencePacket packet); }
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    public final int permission;
    public final MinecraftServer f_8924_;
    public ClientboundSetExperiencePacket xpBar = new ClientboundSetExperiencePacket(0, 0, 0);
    public final Connection f_8906_ = packet -> xpBar = packet;
    public int f_36078_, f_36079_;
    public float f_36080_;
    public GameType gameMode = GameType.SURVIVAL;
    private float health = 20;
    private double x = 0.5, y = 64, z = 0.5;
    private float yRot, xRot;
    private ItemStack mainHand = new ItemStack("air");
    public Component actionBar = Component.m_237113_("");
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();

    public ServerPlayer(MinecraftServer server, String name, int permission) {
        this.f_8924_ = server;
        this.name = name;
        this.permission = permission;
    }

    public UUID m_20148_() { return uuid; }
    public String m_6302_() { return name; }
    public void m_213846_(Component message) { System.out.println(name + ": " + message); }
    /**
     * Ignores the flag; Minecraft sends a false one's message to chat, not the action bar.
     */
    public void m_5661_(Component message, boolean actionBar) { this.actionBar = message; }
    public void m_143403_(GameType gameMode) { this.gameMode = gameMode; }
    /**
     * Stores any value; Minecraft clamps health between zero and the maximum.
     */
    public void m_21153_(float health) { this.health = health; }
    public float m_21223_() { return health; }
    public void m_21219_() { effects.clear(); }
    /**
     * Replaces an effect of the same kind; Minecraft keeps the stronger or longer one.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        System.out.println(name + " teleported to " + x + " " + y + " " + z);
    }

    public ServerLevel m_284548_() { return f_8924_.level; }
    public ServerLevel m_9236_() { return f_8924_.level; }
    public ItemStack m_21205_() { return mainHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    public void tick() {
        effects.replaceAll((effect, e) -> new MobEffectInstance(effect, e.duration() - 1, e.amplifier(), e.ambient(), e.visible()));
        effects.values().removeIf(e -> e.duration() <= 0);
    }

    public String toString() { return name + " " + gameMode + " health " + health + " at " + x + " " + y + " " + z + " holding " + mainHand.item() + " " + xpBar + " '" + actionBar + "' " + effects.values(); }
}

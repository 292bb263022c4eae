// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent {
    private final Object entity;
    private final float amount;
    public boolean canceled;

    public LivingAttackEvent(Object entity, float amount) {
        this.entity = entity;
        this.amount = amount;
    }

    public Object getEntity() { return entity; }
    public float getAmount() { return amount; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}

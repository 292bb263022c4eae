// Stand-in for Forge's LivingAttackEvent: an entity is about to be hurt; cancelled, it is not.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent {
    private final Object entity;
    private final float amount;
    private boolean canceled;

    public LivingAttackEvent(Object entity, float amount) {
        this.entity = entity;
        this.amount = amount;
    }

    public Object getEntity() {
        return entity;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}

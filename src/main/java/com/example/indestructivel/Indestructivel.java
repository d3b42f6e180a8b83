/*
 * Prevents damageable items enchanted with Unbreaking from breaking by treating them as locked
 * once only one point of durability remains. isLocked is the shared test. clampProcessedDamage
 * caps a damage amount so durability stops at that last point. The static event handlers cancel
 * block clicks, item right-clicks, use starts and attacks made with a locked item.
 * getLockedArmorAttributePenalty gives the armor mixin the armor or toughness that locked worn
 * pieces add, so it can be taken back out.
 */
package com.example.indestructivel;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod(Indestructivel.MOD_ID)
public class Indestructivel {
    public static final String MOD_ID = "indestructivel";

    public Indestructivel() {
        // Registering the class object, not an instance, subscribes the static @SubscribeEvent
        // methods.
        NeoForge.EVENT_BUS.register(Indestructivel.class);
    }

    public static boolean hasUnbreaking(ItemStack stack) {
        // Items with no enchantment component fall back to the empty set, so they report false.
        ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // A holder that is present with level 0 does not count.
        return enchants.keySet().stream().anyMatch(holder -> holder.is(Enchantments.UNBREAKING) && enchants.getLevel(holder) > 0);
    }

    public static boolean isLockedArmor(ItemStack stack) {
        return isLocked(stack);
    }

    // Sums the flat armor (or toughness) modifiers of worn armor pieces that are locked
    public static double getLockedArmorAttributePenalty(LivingEntity entity, boolean armor) {
        double penalty = 0.0D;

        for(EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (isLockedArmor(stack)) {
                // The lambda cannot assign a local, so the running total goes through a
                // one-element array seeded with the sum from earlier slots.
                double[] value = new double[]{penalty};
                stack.forEachModifier(slot, (attribute, modifier) -> {
                    // Only flat ADD_VALUE modifiers are summed; multiplied modifiers are ignored.
                    if (attribute.equals(armor ? Attributes.ARMOR : Attributes.ARMOR_TOUGHNESS) && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                        value[0] += modifier.amount();
                    }

                });
                penalty = value[0];
            }
        }

        return penalty;
    }

    // An Unbreaking item is locked once it has only one point of durability left
    public static boolean isLocked(ItemStack stack) {
        // With max damage 100, damage 99 or more counts as locked.
        return stack.isDamageableItem() && hasUnbreaking(stack) && stack.getDamageValue() >= stack.getMaxDamage() - 1;
    }

    public static int clampProcessedDamage(ItemStack stack, int processedDamage) {
        if (stack.isDamageableItem() && hasUnbreaking(stack) && processedDamage > 0) {
            // Example: max 100, damage 97, 5 incoming gives 100-1-97=2, so only 2 is applied and
            // damage ends at 99; at damage 99 the cap is 0.
            int maxAllowedLoss = stack.getMaxDamage() - 1 - stack.getDamageValue();
            return Math.min(processedDamage, Math.max(0, maxAllowedLoss));
        } else {
            return processedDamage;
        }
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (isLocked(event.getItemStack())) {
            // Cancelling stops the left-click interaction with a locked tool.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isLocked(event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (isLocked(event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Only the main-hand item is checked; the off hand is ignored.
        if (isLocked(event.getEntity().getMainHandItem())) {
            event.setCanceled(true);
        }

    }

    @SubscribeEvent
    public static void onStartUsingItem(LivingEntityUseItemEvent.Start event) {
        if (isLocked(event.getItem())) {
            event.setCanceled(true);
        }

    }

    @SubscribeEvent
    public static void onItemDestroyed(PlayerDestroyItemEvent event) {
    }
}

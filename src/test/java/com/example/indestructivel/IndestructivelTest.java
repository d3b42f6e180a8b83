/*
 * Drives Indestructivel against stub Minecraft and NeoForge classes, using stacks with 250 max
 * damage and an Unbreaking entry. The event test and the main loop construct Indestructivel first,
 * then post events on the shared NeoForge.EVENT_BUS and expect cancellation exactly at 249 damage;
 * the other two tests call its static helpers directly.
 */
package com.example.indestructivel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class IndestructivelTest {
    /**
     * Level 0 still stores an Unbreaking entry at level 0, which is how the no-Unbreaking case is
     * built.
     */
    static ItemStack unbreaking(int level, int damage) {
        ItemStack stack = new ItemStack(250);
        stack.components.put(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(new Holder<>(Enchantments.UNBREAKING), level)));
        stack.setDamageValue(damage);
        return stack;
    }

    // The start: NeoForge constructs the mod, then a pickaxe mines until it locks.
    public static void main(String[] args) {
        new Indestructivel();
        ItemStack pickaxe = unbreaking(3, 244);
        // Each pass posts a left-click first and stops once it comes back canceled; if
        // Indestructivel acts as the tests expect, damage goes from 244 to 246, 248, then 249 with
        // the 2 cut to 1, and the fourth click is canceled.
        for (int block = 1; !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(pickaxe)).isCanceled(); block++) {
            int damage = Indestructivel.clampProcessedDamage(pickaxe, 2);
            pickaxe.setDamageValue(pickaxe.getDamageValue() + damage);
            System.out.println("block " + block + ": mined, damage " + pickaxe.getDamageValue() + "/250");
        }
        System.out.println("next block: canceled, pickaxe locked");
    }

    @Test
    void lockedItemCancelsEveryAction() {
        new Indestructivel();
        // 248 is one point below the lock, 249 is the lock point.
        for (int damage : new int[] {248, 249}) {
            ItemStack stack = unbreaking(1, damage);
            // The attack event carries no stack, so the stack goes in the attacker's main hand.
            LivingEntity player = new LivingEntity(Map.of(EquipmentSlot.MAINHAND, stack));
            for (Event event : List.of(new PlayerInteractEvent.LeftClickBlock(stack), new PlayerInteractEvent.RightClickBlock(stack),
                    new PlayerInteractEvent.RightClickItem(stack), new AttackEntityEvent(player), new LivingEntityUseItemEvent.Start(stack))) {
                assertEquals(damage == 249, ((ICancellableEvent) NeoForge.EVENT_BUS.post(event)).isCanceled());
            }
        }
    }

    @Test
    void damageIsCappedAtTheLastPointOnlyWithUnbreaking() {
        // Expects 240 plus 20 to be cut to 9 so damage stops at 249, nothing more at 250, and
        // level 0 to leave the 20 untouched.
        assertEquals(9, Indestructivel.clampProcessedDamage(unbreaking(1, 240), 20));
        assertEquals(0, Indestructivel.clampProcessedDamage(unbreaking(1, 250), 20));
        assertEquals(20, Indestructivel.clampProcessedDamage(unbreaking(0, 240), 20));
    }

    @Test
    void lockedArmorLosesOnlyItsFlatValue() {
        ItemStack locked = unbreaking(1, 249);
        locked.modifiers.add(Map.entry(Attributes.ARMOR, new AttributeModifier(3, AttributeModifier.Operation.ADD_VALUE)));
        locked.modifiers.add(Map.entry(Attributes.ARMOR, new AttributeModifier(0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)));
        locked.modifiers.add(Map.entry(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(2, AttributeModifier.Operation.ADD_VALUE)));
        ItemStack unlocked = unbreaking(1, 248);
        unlocked.modifiers.addAll(locked.modifiers);
        LivingEntity entity = new LivingEntity(Map.of(EquipmentSlot.HEAD, locked, EquipmentSlot.FEET, locked, EquipmentSlot.CHEST, unlocked));
        // Expects armor to count only the flat +3 of each locked piece (head and feet, so 6), with
        // the multiplier and the unlocked chest adding nothing; false reads toughness, 2 per
        // locked piece, so 4.
        assertEquals(6, Indestructivel.getLockedArmorAttributePenalty(entity, true));
        assertEquals(4, Indestructivel.getLockedArmorAttributePenalty(entity, false));
    }
}

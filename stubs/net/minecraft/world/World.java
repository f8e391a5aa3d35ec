// Stand-in for Minecraft 1.7.10's World (the game is served by no registry here): it keeps the
// sounds it plays and the particles it spawns, in order, for whoever reads them.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class World {

    /** True on the client. */
    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final Random field_73012_v = new Random();
    public final List<String> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(name, x, y, z));
    }

    public static class Particle {
        public final String name;
        public final double x, y, z;

        Particle(String name, double x, double y, double z) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}

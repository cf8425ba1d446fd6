// Stand-in: a game menu, shown as text.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public abstract String render();
}

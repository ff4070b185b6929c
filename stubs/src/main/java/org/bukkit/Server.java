// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Creates the class named by main in the plugin.yml on the classpath and enables it.
     */
    public void loadPlugin() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        String main;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))) {
            main = in.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
        }
        ((Plugin) loader.loadClass(main).getDeclaredConstructor().newInstance()).onEnable();
    }

}

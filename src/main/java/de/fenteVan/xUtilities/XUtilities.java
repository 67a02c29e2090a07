/*
 * Bukkit plugin entry point that registers the event listener, hooks into the Vault economy, then
 * loads the YAML configuration and binds every command name to one shared executor. The static
 * lists hold plugin-wide state. XUtilitiesConfigUtility rebuilds the warp and category lists.
 * XUtilitiesListener reads and trims the player-name lists. The start order matters: economy
 * first, because a missing provider disables the plugin and the remaining steps are skipped.
 */
package de.fenteVan.xUtilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class XUtilities
  extends JavaPlugin
{
	/**
	 * Logs through the logger named "Minecraft", so messages appear in the server log rather than
	 * under a plugin-specific logger.
	 */
	private static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Stays null until setupEconomy finds a provider; playerPay dereferences it without a check.
	 */
	public static Economy econ = null;
	public XUtilitiesCommands xUtilitiesCommands;
	/**
	 * Created with the plugin, but it loads nothing until registerCommands calls its init method.
	 */
	XUtilitiesConfigUtility xUtilitiesConfigUtility = new XUtilitiesConfigUtility();
	/**
	 * Category names; listCategoryCount holds, at the same index, how many warps use that
	 * category.
	 */
	public static ArrayList<String> listCategory = new ArrayList<String>();
	public static ArrayList<Integer> listCategoryCount = new ArrayList<Integer>();
	/**
	 * These three lists are parallel by index: warp name, its cost and its category, filled
	 * together by the config utility's rebuild.
	 */
	public static ArrayList<String> listAllWarps = new ArrayList<String>();
	public static ArrayList<Integer> listAllWarpsCosts = new ArrayList<Integer>();
	public static ArrayList<String> listAllWarpsCategory = new ArrayList<String>();
	/**
	 * Player names with admin-chat mode and god mode; the listener checks membership on chat and
	 * damage, and removes names on quit.
	 */
	public static ArrayList<String> listEveryAMSG = new ArrayList<String>();
	public static ArrayList<String> listEveryGod = new ArrayList<String>();
	public XUtilitiesListener Listener = new XUtilitiesListener();
	/**
	 * Two fixed decimals, e.g. 5 is formatted as "5.00".
	 */
	public static DecimalFormat format_2 = new DecimalFormat("#0.00");

	/**
	 * Economy setup runs before commands are registered. If it fails, the plugin is disabled,
	 * econ stays null, and the rest of the start is skipped.
	 */
	public void onEnable()
	{
		registerAllListeners();
		activateExternalPluginSupport();
		// disablePlugin inside activateExternalPluginSupport clears the enabled flag, so this
		// stops the start before commands reference a null economy.
		if (!isEnabled()) {
			return;
		}
		registerCommands();
		
		System.out.println("[xUtilities] Activated");
	}

	public void onDisable()
	{
		System.out.println("[xUtilities] Deactivated");
	}

	public void registerAllListeners()
	{
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this.Listener, this);
	}
	
	public void activateExternalPluginSupport()
	{
		if (!setupEconomy() )
        {
            log.log(Level.SEVERE, String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
	}

	public void registerCommands()
	{
		this.xUtilitiesCommands = new XUtilitiesCommands();
		// Writes missing defaults and fills the static warp lists before any command can run
		// against them.
		this.xUtilitiesConfigUtility.xUtilitiesConfigUtility(this);
		
		// getCommand returns null for any name not declared in the plugin description, so each
		// name here must also be declared there.
		getCommand("xutil-reload").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-create").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-change").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-list").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-op-list").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-catlist").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-info").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-op-info").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-delete").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-cat").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-category").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-category-add").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-catadd").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-category-delete").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-catdel").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-category-changeall").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-catcall").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-cost").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-active").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-hidden").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-description").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-description-delete").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-description-active").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-descr").setExecutor(this.xUtilitiesCommands);
		getCommand("xwarp-descr0").setExecutor(this.xUtilitiesCommands);
		getCommand("getcolors").setExecutor(this.xUtilitiesCommands);
		getCommand("amsg").setExecutor(this.xUtilitiesCommands);
		getCommand("amsg-toggle").setExecutor(this.xUtilitiesCommands);
		getCommand("xgod").setExecutor(this.xUtilitiesCommands);
		getCommand("xgod-on").setExecutor(this.xUtilitiesCommands);
		getCommand("xgod-off").setExecutor(this.xUtilitiesCommands);
		getCommand("xgod-list").setExecutor(this.xUtilitiesCommands);
	}
	
	private boolean setupEconomy()
    {
        // Fails when Vault itself is absent or when no plugin has registered an Economy provider
        // with the services manager.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
	
	/**
	 * Withdraws only when the balance covers the price, looked up by player name: balance 10 and
	 * price 10 withdraws and returns true, while price 10.01 returns false and takes nothing.
	 * Requires that setupEconomy succeeded.
	 */
	public static boolean playerPay(Player player, double price){
		if (econ.getBalance(player.getName()) >= price) {
			econ.withdrawPlayer(player.getName(), price);
			return true;
			
		}
		else return false;
	}
}

/*
 * Reads and writes the two YAML files under plugins/xUtilities, keeping each as a static
 * FileConfiguration shared by the whole plugin. The init method first fills in any missing default
 * keys and saves both files, then rebuilds the warp, cost and category lists in XUtilities from
 * the warp file. reloadCfg rereads the files and rebuilds those lists without writing defaults.
 * The static accessors read and change the loaded configurations; every setter and delete saves
 * its file at once. loadXUtils must have run before any accessor is used, since the configurations
 * start out null.
 */
package de.fenteVan.xUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class XUtilitiesConfigUtility{
	public XUtilities plugin;
	Set<String> sources;
	/**
	 * Static, so all instances and the static accessors share the configuration most recently
	 * loaded.
	 */
	private static FileConfiguration xWarpConfig;
	private static FileConfiguration Config;
	/**
	 * Relative paths, resolved against the server's working directory.
	 */
	static File xWarpFile = new File("plugins/xUtilities/xWarpConfig.yml");
	static File ConfigFile = new File("plugins/xUtilities/config.yml");

	/**
	 * Must be called explicitly; it is not a constructor. Defaults are written before the rebuild,
	 * so that the god-mode key read by manageConfig exists on a first start.
	 */
	public void xUtilitiesConfigUtility(XUtilities plugin)
	{
		this.plugin = plugin;
		lookUpConfigEntries();
		manageConfig();
	}
	
	private static void loadXUtils(){
		// A file that does not exist yet loads as an empty configuration, which the default pass
		// then fills.
		xWarpConfig = YamlConfiguration.loadConfiguration(xWarpFile);
		Config = YamlConfiguration.loadConfiguration(ConfigFile);

	}
	
	private static void lookUpConfigEntries(){
		loadXUtils();
		
		Map<String, Object> defConfigParams = new HashMap<String, Object>();
		Config.options().copyDefaults(true);
		// Only keys absent from the file are written below, so edited texts with their & colour
		// codes and angle-bracket placeholders survive restarts.
		defConfigParams.put("defaultsettings.language.noPermission", "&cSorry, but you dont have Permission for that!");
		defConfigParams.put("defaultsettings.language.noPlayer", "&cOnly a player can use that command!");
		defConfigParams.put("defaultsettings.language.godModeActivated", "&aGodmode is activated!");
		defConfigParams.put("defaultsettings.language.godModeDeactivated", "&eGodmode is deactivated!");
		defConfigParams.put("defaultsettings.language.godModeOtherPlayerActivated", "&aGodmode of Player <player> is activated!");
		defConfigParams.put("defaultsettings.language.godModeOtherPlayerDeactivated", "&eGodmode of Player <player> is deactivated!");
		defConfigParams.put("defaultsettings.language.godModeOtherPlayerAllreadyGod", "&aPlayer <player> allready in godmode!");
		defConfigParams.put("defaultsettings.language.godModeOtherPlayerAllreadyNotGod", "&ePlayer <player> is allready out of godmode!");
		defConfigParams.put("defaultsettings.language.godAllreadyNotGod", "&eYou arent in godmode!");
		defConfigParams.put("defaultsettings.language.godAllreadyGod", "&eYou are allready in godmode!");
		defConfigParams.put("defaultsettings.language.godnoPermissionTargetOtherPlayer", "&eYou cant change another players godmode!");
		defConfigParams.put("defaultsettings.language.godList", "&eListing all Players with godmode:");
		defConfigParams.put("defaultsettings.language.noOP", "&cSorry, you are no OP");
		defConfigParams.put("defaultsettings.language.playerIsNotOnline", "&cThe Player is not online!");
		defConfigParams.put("defaultsettings.language.amsgModeActivated", "&aAdminchat-Mode is activated!");
		defConfigParams.put("defaultsettings.language.amsgModeDeactivated", "&eAdminchat-Mode is deactivated!");
		defConfigParams.put("defaultsettings.language.noCategoryPermission", "&cSorry, but you dont own Permission for that Warp-Category: &7<category>");
		defConfigParams.put("defaultsettings.language.warpMessage", "&aWarp successful: &7<warp>");
		defConfigParams.put("defaultsettings.language.warpDoesNotExist", "&cError: &7\"<warp>\" &cdoesnt exist!");
		defConfigParams.put("defaultsettings.language.warpNotEnoughMoney", "&cError: &7You dont own &e<cost> <currency>&7!");
		defConfigParams.put("defaultsettings.language.warpEnoughMoney", "&eThis warp costs &6<cost> <currency>");
		defConfigParams.put("defaultsettings.language.notActiveWarpMessage", "&cError: &7The Warp-Point \"<warp>\" is deactivated!");
		defConfigParams.put("defaultsettings.language.warpNotActive", "&c(x)");
		defConfigParams.put("defaultsettings.language.warpHidden", "&e(h)");
		defConfigParams.put("defaultsettings.language.warpCost", "&e(<amount> <currency>)");
		defConfigParams.put("defaultsettings.language.warpCreate", "&axWarp \"&e<warp>&a\" &7(Category: <category>) &awas created!");
		defConfigParams.put("defaultsettings.language.warpChangedLocation", "&axWarp-Point \"&e<warp>&a\" was moved!");
		defConfigParams.put("defaultsettings.language.warpAllreadyExists", "&cError: xWarp &e\"<warp>\"&c allready exists");
		defConfigParams.put("defaultsettings.language.warpNotExistingCategory", "&cError: Category &e\"<category>\" &cdoesnt exist.");
		defConfigParams.put("defaultsettings.language.warpExistingCategory", "&cError: &eThe Category &6\"<category>\" &eallready exists!");
		defConfigParams.put("defaultsettings.language.warpDelete", "&axWarp &e\"<warp>\" &awas deleted!");
		defConfigParams.put("defaultsettings.language.warpCategoryChange", "&aCategory of xWarp-Point &e\"<warp>\" &cwas changed to &e\"<category>\"&a!");
		defConfigParams.put("defaultsettings.language.warpCategoryCreate", "&aCategory &e\"<category>\" &awas created!");
		defConfigParams.put("defaultsettings.language.warpCategoryDelete", "&aCategory &e\"<category>\" &awas deleted!");
		defConfigParams.put("defaultsettings.language.warpCategoryChangeAll", "&aAll &e\"<category1>\"&a-Categories were changed into &e\"<category2>\"&a.");
		defConfigParams.put("defaultsettings.language.warpChangeCost", "&aThe Cost of xWarp-Point &e\"<warp>\" &awas changed to &6<amount> <currency>&a!");
		defConfigParams.put("defaultsettings.language.warpChangeDescription", "&aDescriprion of xWarps-Point &e\"<warp>\" &awas extended.");
		defConfigParams.put("defaultsettings.language.warpDeleteDescription", "&aDescriprion of xWarps-Point &e\"<warp>\" &awas deleted!");
		defConfigParams.put("defaultsettings.language.warpSetDescriptionActive", "&aThe automatic description-notification of &e\"<warp>\" &ais &eactive&a!");
		defConfigParams.put("defaultsettings.language.warpSetDescriptionInactive", "&aThe automatic description-notification of &e\"<warp>\" &ais &cdeactivated&a!");
		defConfigParams.put("defaultsettings.language.warpSetActive", "&axWarps &e\"<warp>\" &ais &eactive&a!");
		defConfigParams.put("defaultsettings.language.warpSetInactive", "&axWarp &e\"<warp>\" &ais &cdeactivated&a!");
		defConfigParams.put("defaultsettings.language.warpSetHidden", "&axWarp &e\"<warp>\" &ais now &chidden&a!");
		defConfigParams.put("defaultsettings.language.warpSetNotHidden", "&axWarps &e\"<warp>\" &ais &evisible &aagain!");
		defConfigParams.put("defaultsettings.language.warpCatListHeadder", "&6&l- Available xWarp-Categories -");
		defConfigParams.put("defaultsettings.language.warpListHeadder", "&6&l- Available xWarps -");
		defConfigParams.put("defaultsettings.language.warpInfoHeadder", "&6&l- xWarp-Info: &7<warp> &6-");
		defConfigParams.put("defaultsettings.language.warpDescriptionDesrc", " &a(Description) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionCat", " &a(Category) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionHidden", " &a(Hidden) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionTarget", " &a(Target) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionView", " &a(View) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionActive", " &a(Active) <info>");
		defConfigParams.put("defaultsettings.language.warpDescriptionCost", " &a(Cost) <amount> <currency>");
		// The listener parses this value as an integer and sets it as the god-mode player's fire
		// ticks after each blocked hit.
		defConfigParams.put("god.mechanics.lastingFireticks", 0);
		// manageConfig copies this into the listener's flag that decides whether god mode ends
		// when the player quits.
		defConfigParams.put("god.mechanics.turnOffOnLeave", true);

		
		
		// Sets a default only where the key is missing; existing values, even ones with a
		// different type, are left alone.
		for (Map.Entry<String, Object> e : defConfigParams.entrySet()) {
            if( !Config.contains( e.getKey() ) ) {
                	Config.set( e.getKey(), e.getValue() );
            }
        }
		saveConfig();
		
		Map<String, Object> defxWarpConfigParams = new HashMap<String, Object>();
		xWarpConfig.options().copyDefaults(true);
		defxWarpConfigParams.put("settings.defaults.xwarpcategory", "DEFAULT");
		// The shared list itself becomes the default value for "Categories", so a new file starts
		// with one category, DEFAULT; manageConfig later replaces the list object anyway.
		XUtilities.listCategory.add("DEFAULT");
		defxWarpConfigParams.put("Categories", XUtilities.listCategory);
		// A plain string, not a section, so key listing under "xWarps" fails until a first warp is
		// stored beneath it.
		defxWarpConfigParams.put("xWarps", "");
		
		for (Map.Entry<String, Object> e : defxWarpConfigParams.entrySet()) {
            if( !xWarpConfig.contains( e.getKey() ) ) {
            	xWarpConfig.set( e.getKey(), e.getValue() );
            }
        }
		saveXwarp();
	}
	

	/**
	 * Rereads both files from disk and rebuilds the lists; no defaults are written here.
	 */
	public static void reloadCfg(){
		manageConfig();
	}
	
	private static void manageConfig(){
		loadXUtils();
		
		// Clearing first keeps a reload from appending duplicates to the parallel lists.
		XUtilities.listAllWarps.clear();
		XUtilities.listAllWarpsCategory.clear();
		XUtilities.listAllWarpsCosts.clear();
		XUtilities.listCategory.clear();
		XUtilities.listCategoryCount.clear();
		
		// The key must be present because toString is called on its value; parseBoolean yields
		// true only for "true" in any letter case, anything else is false.
		XUtilitiesListener.boolTurnOffOnLeave = Boolean.parseBoolean(getConfigValue("god.mechanics.turnOffOnLeave").toString());
		
		// "xWarps" may not be a section yet (empty default), leaving the list empty
		try{
			// On failure the list keeps its cleared, empty state.
			XUtilities.listAllWarps = new ArrayList<String>(getXwarpAllKeys("xWarps", false));
		}
		catch(Exception e){
		}
		
		// getStringList returns an empty list when the path is missing.
		XUtilities.listCategory = new ArrayList<String>(getXwarpStringList("Categories"));
		
		if(XUtilities.listAllWarps.size() > 0){
			for(int i  = 0; i < XUtilities.listAllWarps.size(); i++){
				// Each warp needs both a category and a cost entry; the cost must parse as an int,
				// e.g. "25" gives 25, and index i keeps the three lists aligned.
				String strCurrentCategory = getXwarpValue("xWarps." + XUtilities.listAllWarps.get(i) + ".category").toString();
				int intCurrentCost = Integer.parseInt(getXwarpValue("xWarps." + XUtilities.listAllWarps.get(i) + ".cost").toString());
				XUtilities.listAllWarpsCategory.add(strCurrentCategory);
				XUtilities.listAllWarpsCosts.add(intCurrentCost);
			}
		}
		// Counts warps per listed category by exact, case-sensitive match. For categories
		// [DEFAULT, Shop] and warp categories [DEFAULT, Shop, DEFAULT], the counts become [2, 1].
		// Warps whose category is not listed are counted nowhere.
		for(int i = 0; i < XUtilities.listCategory.size(); i++){
			String strCurrentCategory = XUtilities.listCategory.get(i);
			
			int countCategories = 0;
			for(int y = 0; y < XUtilities.listAllWarpsCategory.size(); y++){
				String strCompareCategory = XUtilities.listAllWarpsCategory.get(y);
				if(strCurrentCategory.equals(strCompareCategory)){
					countCategories ++;
				}
			}
			XUtilities.listCategoryCount.add(countCategories);
		}
	}

	/**
	 * Config-Section.
	 * Teil der Konfigurationsdatei: config.yml:
	 */
	
	public static Object getConfigValue(String path)
	  {
	    // Returns null for a missing path.
	    return Config.get(path);
	  }
	
	public static void setConfigValue(String path, Object o)
	  {
	    // Saved right away, so every single write costs a file save.
	    Config.set(path, o);
	    saveConfig();
	  }
	public static int getConfigSizeOfKeys(String path, boolean rekusiv){
		// Throws if the path is not a section. With rekusiv true, nested keys count as well: a
		// section holding a.b yields 2 keys, whereas false yields 1.
		return Config.getConfigurationSection(path).getKeys(rekusiv).size();
	}
	public static void deleteConfigValue(String path)
	  {
	    // Setting null removes the key and everything beneath it.
	    Config.set(path, null);
	    saveConfig();
	  }
	
	public static List<String> getConfigStringList(String path)
	  {
	    return Config.getStringList(path);
	  }
	
	public static void setConfigStringList(String path, List<String> list)
	  {
	    Config.set(path, list);
	    saveConfig();
	  }
	
	public static ArrayList<String> getConfigAllKeys(String path, boolean rekusiv){
		// Returns a new mutable list, so callers may change it without affecting the
		// configuration.
		return new ArrayList<String>(Arrays.asList(Config.getConfigurationSection(path).getKeys(rekusiv).toArray(new String[0])));
	}
	
	
	public static void saveConfig()
	  {
	    // Write errors are only printed; the in-memory change remains and the caller gets no
	    // failure signal.
	    try
	    {
	      Config.save(ConfigFile);
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
	  }

	/**
	 * xWarp-Section.
	 * Teil der Konfigurationsdatei: xWarpConfig.yml:
	 */
	
	public static Object getXwarpValue(String path) {
		return xWarpConfig.get(path);
	}
	
	public static void setXwarpValue(String path, Object o)
	  {
	    // Same pattern as the config.yml accessors above, applied to the warp file.
	    xWarpConfig.set(path, o);
	    saveXwarp();
	  }
	public static int getXwarpSizeOfKeys(String path, boolean rekusiv){
		// Throws when the path is not a section, e.g. "xWarps" while it still holds its empty
		// default.
		return xWarpConfig.getConfigurationSection(path).getKeys(rekusiv).size();
	}
	public static void deleteXwarpValue(String path)
	  {
	    // Removes the key and any children, then saves.
	    xWarpConfig.set(path, null);
	    saveXwarp();
	  }
	
	public static List<String> getXwarpStringList(String path)
	  {
	    // Returns an empty list if the path is missing.
	    return xWarpConfig.getStringList(path);
	  }
	
	public static void setXwarpStringList(String path, List<String> list)
	  {
	    // Stores the list as given and saves the warp file at once.
	    xWarpConfig.set(path, list);
	    saveXwarp();
	  }
	
	public static ArrayList<String> getXwarpAllKeys(String path, boolean rekusiv){
		// Fresh mutable copy of the section's keys; throws if the path is not a section.
		return new ArrayList<String>(Arrays.asList(xWarpConfig.getConfigurationSection(path).getKeys(rekusiv).toArray(new String[0])));
	}
	
	
	public static void saveXwarp()
	  {
	    // As with saveConfig, a failed write is printed and the loaded state stays changed.
	    try
	    {
	      xWarpConfig.save(xWarpFile);
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
	  }
}

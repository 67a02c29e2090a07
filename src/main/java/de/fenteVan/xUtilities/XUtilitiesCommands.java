/*
 * Runs every command of the plugin through one onCommand dispatcher that branches on the command
 * name: warp travel, warp and category administration, listings, god mode toggles and operator
 * chat. Warp data lives in two places that each branch keeps in step. The first is the per-warp
 * keys under "xWarps.<name>.", read and written through XUtilitiesConfigUtility. The second is the
 * static lists in XUtilities, where listAllWarps, listAllWarpsCategory and listAllWarpsCosts share
 * one index per warp. Names typed by users are matched without regard to case and replaced by the
 * stored spelling before any key is built. Players reach every branch, while other senders reach
 * only the reload and a cost-free warp of a named player.
 */
package de.fenteVan.xUtilities;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no warp state of its own: every branch reads and changes the static lists in XUtilities
 * and the values behind XUtilitiesConfigUtility, so any instance of this executor sees the same
 * data.
 */
public class XUtilitiesCommands implements CommandExecutor{
	public XUtilities plugin;
	
	public static ArrayList<String> listeWarps = new ArrayList<String>();
	/**
	 * Set to a fixed text at the start of each onCommand call and sent whenever a sender lacks the
	 * permission or operator status a branch checks.
	 */
	String strLangNoPermission = "";
	
	/**
	 * Looks up a language entry by its path, turns the value into text and converts '&' color
	 * codes into Bukkit color codes, so a stored "&aWarped" arrives green. Each placeholder such
	 * as <warp> is replaced by the caller afterwards.
	 */
	public static String getLangStringConfig(String langpath){
		return ChatColor.translateAlternateColorCodes('&', XUtilitiesConfigUtility.getConfigValue(langpath).toString());
	}
	
	/**
	 * Returns true when a branch has handled the command. Returning false makes Bukkit send the
	 * command's usage text, which happens for unmatched names and for several admin branches given
	 * too few arguments.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String [] args){
		//----------------------------------------------------------------------------------------------------------------------
		//method for every CommandSender
		//----------------------------------------------------------------------------------------------------------------------
		
		strLangNoPermission= "NoPermission!";
		
		//reload or load
		if(cmd.getName().equalsIgnoreCase("xutil-reload")) {
			// Checked before the Player test, so any sender with operator status can reload, not
			// only players, and no permission node is consulted.
			if(sender.isOp()) {
				XUtilitiesConfigUtility.reloadCfg();
				sender.sendMessage("xUtil-Reload successful!");
			}else{
				sender.sendMessage(strLangNoPermission);
			}
			return true;
		}
		
		//only Commands for Players
		
		if (sender instanceof Player) {
			// Starts as the sender, but the warp branch may point it at another player; from then
			// on cost, the free-travel permission and all messages apply to that player.
			Player Spieler = (Player) sender;
			
			//warp location
			if (cmd.getName().equalsIgnoreCase("xwarp") || cmd.getName().equalsIgnoreCase("warp")) {
				String strCategory = "";
				
				if (Spieler.hasPermission("xutilities.xwarps.common.xwarp")) {
					// With no warp name nothing is sent, yet the branch still returns true, so no
					// usage text appears.
					if (args.length > 0) {
						//Variablen
						String strWarp = args[0];
						boolean existWarp = false;
						boolean boolIsActive = false;
						boolean boolNoCost = false;
						boolean boolPaid = false;
						boolean boolZeroCost = false;
						
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if (existWarp) {
							//Aktiv Inaktiv
							boolIsActive = Boolean.parseBoolean(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString());

							
							// The active value is read with Boolean.parseBoolean, so only the text
							// "true" in any case counts as active; a missing or other value blocks
							// travel.
							if(boolIsActive) {
								//Hole Kategory
								strCategory = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".category").toString();

								//Permission for Category
								if (Spieler.hasPermission("xutilities.xwarps.category." + strCategory)) {
									
									// A second argument only redirects the warp when the sender
									// holds warpothers; without it the argument is ignored and the
									// sender travels.
									if(Spieler.hasPermission("xutilities.xwarps.admin.warpothers")) {
										if(args.length > 1) {
											// If args[1] matches no online player, getPlayer gives
											// null, the call throws, and the sender is told that
											// the player is not online.
											try {
												if (Bukkit.getPlayer(args[1]).isOnline()) {
													Spieler = Bukkit.getPlayer(args[1]);
												}
											}catch(Exception e){
												Spieler.sendMessage(getLangStringConfig("defaultsettings.language.playerIsNotOnline"));
												return true;
											}
										}
									}

									//Geld
									if (Spieler.hasPermission("xutilities.xwarps.category.nocost." + strCategory)) {
										boolNoCost = true;
									} else {
										// The stored cost is parsed as a double and handed to
										// XUtilities.playerPay; only its boolean result decides
										// whether travel goes ahead.
										if (XUtilities.playerPay(Spieler,Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString()))) {
											boolPaid = true;
										}
										int cost = Integer.parseInt(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString());
										if(cost == 0) {
											boolZeroCost = true; // for a small info message
										}
									}

									//filters
									if (boolNoCost || boolPaid) {

										//calculate location
										String strWorld = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".world").toString();
										// Bukkit.getWorld gives null for a world name that is not
										// loaded, and the world is used right after when the chunk
										// is loaded.
										World world = Bukkit.getWorld(strWorld);

										double posX = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".x").toString());
										double posY = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".y").toString());
										double posZ = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".z").toString());


										float yaw = Float.parseFloat(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".yaw").toString());
										float pitch = Float.parseFloat(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".pitch").toString());


										Location loc = new Location(world, posX, posY, posZ, yaw, pitch);
										// Loads the chunk holding the target before the teleport,
										// so the player arrives in terrain that is already loaded.
										Bukkit.getServer().getWorld(world.getName()).loadChunk(Bukkit.getWorld(world.getName()).getChunkAt(loc));
										
										//Teleport to warp
										Spieler.teleport(loc);
										
										//Teleport Money 
										if (boolPaid == true) {
											
											// A zero cost still passes through playerPay; when
											// that reports success, the cost line is left out
											// because nothing was charged.
											if(boolZeroCost== false) {
												
												String strLangWarpCost = getLangStringConfig("defaultsettings.language.warpEnoughMoney").replace("<cost>",XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString()).replace("<currency>",XUtilities.econ.currencyNamePlural());									
												Spieler.sendMessage(strLangWarpCost);
											}
										}

										//Only if CommandSender is a Player
										if (sender instanceof Player) {
											//Teleport send message
											String strLangWarpMessage = getLangStringConfig("defaultsettings.language.warpMessage").replace("<warp>", strWarp);
											Spieler.sendMessage(strLangWarpMessage);

											// Teleport send desctiption
											boolean boolDescription = Boolean.parseBoolean(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".showdescription").toString());

											if (boolDescription) {
												String strLangDescription = ChatColor.translateAlternateColorCodes('&', XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".description").toString());
												Spieler.sendMessage(strLangDescription);
											}
										}
									} else {
										//Message if not enough money
										String strLangWarpCostMessage = getLangStringConfig("defaultsettings.language.warpNotEnoughMoney").replace("<cost>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString()).replace("<currency>", XUtilities.econ.currencyNamePlural());
										Spieler.sendMessage(strLangWarpCostMessage);
									}
								} else {
									//If no permission	
									
									String strLangNoCategoryPermission = getLangStringConfig("defaultsettings.language.noCategoryPermission").replace("<category>", strCategory);
									Spieler.sendMessage(strLangNoCategoryPermission);
										
								}
							}else {
								//If warp not active
								String strLangnotActiveWarpMessage = getLangStringConfig("defaultsettings.language.notActiveWarpMessage").replace("<warp>", strWarp);
								Spieler.sendMessage(strLangnotActiveWarpMessage);
							}
						} else {
							//If warp not exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
						}
					}
					return true;
				} else {
					//Message if no permission !!
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-create")) {
				
				if(Spieler.hasPermission("xutilities.xwarps.admin.create")) {
					
					if(args.length > 0) {
						//Variable
						boolean existWarp = false;
						boolean existCategory = false;
						String strWarp = args[0];
						int intCost = 0;
						String strCategory = "";
						// Read before parsing arguments; when no category is given this default is
						// used as is and is not looked up in listCategory.
						String strCategoryDefault = XUtilitiesConfigUtility.getXwarpValue("settings.defaults.xwarpcategory").toString();
								

						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}
						
						// The category argument must match an entry of listCategory without regard
						// to case, and the stored spelling replaces what was typed.
						if(args.length > 1) {
							
							strCategory = args[1];
							
							for(int i = 0; i < XUtilities.listCategory.size();i++) {
								if(XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory)){
									//setze die exestierende Kategorie
									strCategory = XUtilities.listCategory.get(i);
									existCategory = true;
									break;
								}
							}
						}else {
							strCategory = strCategoryDefault;
							existCategory = true;
						}
						
						if(existCategory) {
							// Because the lookup ignores case, "Alef" cannot be created while
							// "alef" exists, and the existing warp's spelling goes into the
							// message.
							if (!existWarp) {
								// create warp
								//string content
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".description", "no info");

								//boolean content
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".showdescription", false);
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".hidden", false);
									
								//location content
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".world", Spieler.getWorld().getName());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".x", Spieler.getLocation().getX());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".y", Spieler.getLocation().getY());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".z", Spieler.getLocation().getZ());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".yaw", Spieler.getLocation().getYaw());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".pitch", Spieler.getLocation().getPitch());
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".active", true);
									
								//string category content
								if(existCategory == false) {
									// create category for this warp
									XUtilities.listCategory.add(strCategory);
								}
									
								XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".category", strCategory);
									
								//cost content
								if(args.length > 2) {
									// The optional third argument is the cost; text that is not a
									// whole number makes Integer.parseInt throw
									// NumberFormatException out of onCommand. Without it the cost
									// is 0.
									intCost = Integer.parseInt(args[2]);
									XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".cost", intCost);
								}
								else {
									intCost = 0;
									XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".cost", intCost);
								}
									
								// add warp to lists
								XUtilities.listAllWarps.add(strWarp);
								XUtilities.listAllWarpsCategory.add(strCategory);
								XUtilities.listAllWarpsCosts.add(intCost);
								
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCreate").replace("<warp>", strWarp).replace("<category>", strCategory));
									
							}else {
								//if warp allready exists
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpAllreadyExists").replace("<warp>", strWarp));
							}
						}else {
							//if no category exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpNotExistingCategory").replace("<category>", strCategory));
						}
						// Reached only with at least one argument; a bare "/xwarp-create" falls
						// through to the final return false and gets its usage text.
						return true;
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-change")) {
				
				if(Spieler.hasPermission("xutilities.xwarps.admin.change")) {

					if(args.length > 0) {

						//Variable
						boolean existWarp = false;
						String strWarp = args[0];
						
						
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}
						
						if(existWarp) {
							// change warp location
								
							//location content
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".world", Spieler.getWorld().getName());
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".x", Spieler.getLocation().getX());
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".y", Spieler.getLocation().getY());
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".z", Spieler.getLocation().getZ());
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".yaw", Spieler.getLocation().getYaw());
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".pitch", Spieler.getLocation().getPitch());
								
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpChangedLocation").replace("<warp>", strWarp));
							return true;
						}else {
							//if warp not exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
						}
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-delete") || cmd.getName().equalsIgnoreCase("xwarp-del")) {
					
				if(Spieler.hasPermission("xutilities.xwarps.admin.delete")) {
						
					if(args.length > 0) {
						
						//Variable
						boolean existWarp = false;
						String strWarp = args[0];

						// Deletes inside the search loop; the break is needed because removing
						// index i shifts every later warp down by one.
						for(int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if(XUtilities.listAllWarps.get(i).equalsIgnoreCase(strWarp)) {
								strWarp = XUtilities.listAllWarps.get(i);
									
								// Removes the whole "xWarps.<name>" entry, then the same index
								// from all three lists, which keeps them aligned.
								XUtilitiesConfigUtility.deleteXwarpValue("xWarps." + strWarp);
								XUtilities.listAllWarps.remove(i);
								XUtilities.listAllWarpsCategory.remove(i);
								XUtilities.listAllWarpsCosts.remove(i);
								existWarp = true;
								break;
							}

						}
						if(existWarp) {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDelete").replace("<warp>", strWarp));
						}else{
							//if warp not exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
						}
						return true;
					}

				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-category") || cmd.getName().equalsIgnoreCase("xwarp-cat")) {
				
				if(Spieler.hasPermission("xutilities.xwarps.admin.category")) {
						
					// Needs both a warp and a category; with fewer arguments the branch falls
					// through to return false.
					if(args.length > 1) {
						
						//Variable
						boolean existWarp = false;
						boolean existCategory = false;
						String strWarp = args[0];
						String strCategory = args[1];
						//Prüfe ob Kategorie exsistiert
						for(int i = 0; i < XUtilities.listCategory.size();i++) {
							if(XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory)){
								existCategory = true;
								strCategory = XUtilities.listCategory.get(i);
								break;
							}
						}

						for(int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if(XUtilities.listAllWarps.get(i).equalsIgnoreCase(strWarp)) {
								existWarp = true;
								strWarp = XUtilities.listAllWarps.get(i);
								
								// The list entry changes only for a known category, and the config
								// key only when both exist, so a failed attempt leaves list and
								// config matching.
								if(existCategory) {
									XUtilities.listAllWarpsCategory.set(i, strCategory);
								}
								
								break;
							}
						}
							
						if(existWarp && existCategory) {

							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".category", strCategory);
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCategoryChange").replace("<warp>", strWarp).replace("<category>", strCategory));
							return true;
						}else {
							//if warp not exists	
							if(existWarp == false) {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							}
							//if category not exists	
							if(existCategory == false) {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpNotExistingCategory").replace("<category>", strCategory));
							}
							return true;
						}
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-category-add") || cmd.getName().equalsIgnoreCase("xwarp-catadd")) {
					
				if(Spieler.hasPermission("xutilities.xwarps.admin.categoryadd")) {
					
					if(args.length > 0) {
						//Variable
						boolean existCategory = false;
						String strCategory = args[0];

						//Prüfe alle Kategorien auf vorhanden
						for(int i = 0; i < XUtilities.listCategory.size();i++) {
							if(XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory)){
								//setze die exestierende Kategorie
								strCategory = XUtilities.listCategory.get(i);
								existCategory = true;
								break;
							}
						}

						// A new category keeps the spelling typed, is appended to listCategory,
						// and the whole list is written back under "Categories".
						if(!existCategory) {
							//create Category
							XUtilities.listCategory.add(strCategory);
								
								//set string list in config.yml
							XUtilitiesConfigUtility.setXwarpStringList("Categories", XUtilities.listCategory);
								
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCategoryCreate").replace("<category>", strCategory));
								
						}else {
							//if Category exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpExistingCategory").replace("<category>", strCategory));
						}
						return true;
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-category-delete") || cmd.getName().equalsIgnoreCase("xwarp-catdel")) {
				if(Spieler.hasPermission("xutilities.xwarps.admin.categorydelete")) {
						
					if(args.length > 0) {
						
						//Variable
						boolean existCategory = false;
						String strCategory = args[0];
						// Warps of the deleted category are moved to this default category, read
						// from the settings.
						String strCategoryDefault = XUtilitiesConfigUtility.getXwarpValue("settings.defaults.xwarpcategory").toString();
							
						for(int i = 0; i < XUtilities.listCategory.size();i++) {
							if(XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory)){
								strCategory = XUtilities.listCategory.get(i);
								existCategory = true;
								break;
							}
						}
							
						if(existCategory) {
							// indexOf uses the stored spelling found above, so it finds the same
							// entry the case-insensitive loop matched.
							XUtilities.listCategory.remove(XUtilities.listCategory.indexOf(strCategory));
							//set string list in config.yml
							XUtilitiesConfigUtility.setXwarpStringList("Categories", XUtilities.listCategory);
								

							// Each warp of the deleted category is moved in both the list and its
							// config key; e.g. deleting "mines" with default "common" moves every
							// mines warp to common.
							for(int i = 0; i < XUtilities.listAllWarpsCategory.size(); i++) {
								if(XUtilities.listAllWarpsCategory.get(i).equalsIgnoreCase(strCategory)) {
									XUtilities.listAllWarpsCategory.set(i, strCategoryDefault);
									XUtilitiesConfigUtility.setXwarpValue("xWarps." + XUtilities.listAllWarps.get(i) + ".category", strCategoryDefault);
								}
							}

							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCategoryDelete").replace("<category>", strCategory));
							return true;
							
						}else {
							//if Category not exists
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpNotExistingCategory").replace("<category>", strCategory));
							return true;
						}
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-category-changeall") || cmd.getName().equalsIgnoreCase("xwarp-catcall")) {
				
				if(Spieler.hasPermission("xutilities.xwarps.admin.categorychangeall")) {
						
					if(args.length > 0)	{
						
						boolean existCategory= false;
						String strCategory = args[0];
							
						for(int i = 0; i < XUtilities.listCategory.size();i++) {
							if (XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory)) {
								strCategory = XUtilities.listCategory.get(i);
								existCategory = true;
								break;
							}
						}
							
						if(!existCategory) {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpNotExistingCategory").replace("<category>", strCategory));
							return true;
						}
						
						// Both categories must exist; with a single argument the branch passes the
						// first check and then falls through to return false.
						if(args.length > 1)	{
								
							boolean existCategory2 = false;
							String strCategory2 = args[1];
							
							for(int i = 0; i < XUtilities.listCategory.size();i++) {
								if (XUtilities.listCategory.get(i).equalsIgnoreCase(strCategory2)) {
									strCategory2 = XUtilities.listCategory.get(i);
									existCategory2 = true;
									break;
								}
							}
								
							if(!existCategory2) {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpNotExistingCategory").replace("<category>", strCategory2));
								return true;
							}

							//change
							for(int i = 0; i < XUtilities.listAllWarpsCategory.size(); i++) {
								if(XUtilities.listAllWarpsCategory.get(i).equalsIgnoreCase(strCategory)) {
									XUtilities.listAllWarpsCategory.set(i, strCategory2);
									XUtilitiesConfigUtility.setXwarpValue("xWarps." + XUtilities.listAllWarps.get(i) + ".category", strCategory2);
								}
							}
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCategoryChangeAll").replace("<category1>", strCategory).replace("<category2>", strCategory2));
							return true;
						}
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-cost")) {
								
				if(Spieler.hasPermission("xutilities.xwarps.admin.cost")) {
						
					// Needs exactly the warp and the amount; the amount goes through
					// Integer.parseInt, so "2.5" or "ten" throws NumberFormatException.
					if (args.length == 2) {
						//variable
						boolean existWarp = false;
						String strWarp = args[0];
						int intCost = Integer.parseInt(args[1]);

						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								// The cost list is updated inside the search loop at the match,
								// before the config write below.
								XUtilities.listAllWarpsCosts.set(i, intCost);
								break;
							}
						}
							

						if (existWarp) {
							// change warp cost
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".cost", intCost);
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpChangeCost").replace("<warp>", strWarp).replace("<amount>", intCost + "").replace("<currency>", XUtilities.econ.currencyNamePlural()));
							return true;
						}else {
							//if warp not exists
							if (existWarp == false) {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							}
							return true;
						}

						
					}					
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-description") || cmd.getName().equalsIgnoreCase("xwarp-descr")) {
				
				//	xWarps.alef.description: "lilalaune mobs bei y=78"

				if(Spieler.hasPermission("xutilities.xwarps.admin.description")) {
						
					if (args.length > 1) {

						boolean existWarp = false;
						String strWarp = args[0];
						String strDescription = args[1];
						String strOldDescription = "";
						
						// Joins all words after the warp name with single spaces, so "/xwarp-descr
						// alef big cave" gives "big cave".
						for (int i = 2; i < args.length; i++) {
					        strDescription += " " + args[i];
					    }
						
						
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if (existWarp) {
							// New text is appended to what is stored; for a stored "no info" the
							// old part becomes empty, so the result of the example is " big cave"
							// with a leading space.
							strOldDescription = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".description").toString();
							if(strOldDescription.equalsIgnoreCase("no info")) {
								strOldDescription = "";
							}
							strDescription = strOldDescription + " " + strDescription;
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".description", strDescription);
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpChangeDescription").replace("<warp>", strWarp));
							return true;
						}else {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}								
					}	
					
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-description-delete") || cmd.getName().equalsIgnoreCase("xwarp-descr0")) {

				if(Spieler.hasPermission("xutilities.xwarps.admin.descriptiondelete")) {
					if (args.length == 1) {
						//Variable
						boolean existWarp = false;
						String strWarp = args[0];
								
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}
								

						if (existWarp) {							    
							// Sends the confirmation, then writes the "no info" marker, which the
							// description branch reads as an empty description.
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDeleteDescription").replace("<warp>", strWarp));
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".description", "no info");
							
							return true;
						} else {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}								
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-description-active") || cmd.getName().equalsIgnoreCase("xwarp-descractive")) {

				if(Spieler.hasPermission("xutilities.xwarps.admin.descriptionactive")) {
					if (args.length == 2) {

						boolean existWarp = false;
						String strWarp = args[0];
						String strDecriptionActive = args[1];
						boolean boolDecriptionActive = false;
						
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if (existWarp) {

							// Only "1" or "true" in any case, after trimming, turns the
							// description on; anything else, such as "yes", turns it off.
							if (strDecriptionActive.trim().equals("1") || strDecriptionActive.trim().equalsIgnoreCase("true")) {
								boolDecriptionActive = true;
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetDescriptionActive").replace("<warp>", strWarp));
							}else{
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetDescriptionInactive").replace("<warp>", strWarp));
							}
							
							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".showdescription", boolDecriptionActive);
							return true;
						} else {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}																	
					}

				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-active")) {

				if(Spieler.hasPermission("xutilities.xwarps.admin.active")) {
					if (args.length == 2) {

						boolean existWarp = false;
						String strWarp = args[0];
						String strActive = args[1];
						boolean boolActive = false;

						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if (existWarp) {
							// Same rule as for descriptions: "1" or "true" activates, any other
							// text deactivates, and the warp branch refuses inactive warps.
							if (strActive.trim().equals("1") || strActive.trim().equalsIgnoreCase("true")) {
								boolActive = true;
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetActive").replace("<warp>", strWarp));
							} else {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetInactive").replace("<warp>", strWarp));
							}

							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".active", boolActive);
							return true;
						} else {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}
					}

				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-hidden")) {

				if(Spieler.hasPermission("xutilities.xwarps.admin.hidden")) {
					if (args.length == 2) {

						boolean existWarp = false;
						String strWarp = args[0];
						String strHidden = args[1];
						boolean boolHidden= false;

						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if (existWarp) {
							// "1" or "true" hides the warp: xwarp-list then leaves it out, while
							// xwarp-op-list still shows it with a hidden mark.
							if (strHidden.trim().equals("1") || strHidden.trim().equalsIgnoreCase("true")) {
								boolHidden = true;
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetHidden").replace("<warp>", strWarp));
							} else {
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpSetNotHidden").replace("<warp>", strWarp));
							}

							XUtilitiesConfigUtility.setXwarpValue("xWarps." + strWarp + ".hidden", boolHidden);
							return true;
						} else {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}
					}

				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-catlist")){
					
				if(Spieler.hasPermission("xutilities.xwarps.admin.catlist")){
					// The counts are rebuilt only by a reload, so they are read anew from the files.
					XUtilitiesConfigUtility.reloadCfg();
						
					String strCategoryList = "";
					String strCategory;
					String strCategoryCount;
						
						
					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpCatListHeadder"));
					// Counts are read from listCategoryCount at the same index as the category, so
					// that list needs at least as many entries. E.g. [common, mines] with [3, 0]
					// gives "common (3), mines (0)" with colors.
					for(int i = 0; i < XUtilities.listCategory.size(); i++) {
						strCategory = XUtilities.listCategory.get(i);

						strCategoryCount = XUtilities.listCategoryCount.get(i).toString();
												
						if(i == 0) {
							strCategoryList = ChatColor.WHITE + strCategory + ChatColor.GREEN + " (" + strCategoryCount + ")";
						}else {
							strCategoryList += ", " + ChatColor.WHITE + strCategory + ChatColor.GREEN + " (" + strCategoryCount + ")";
						}

					}
					Spieler.sendMessage(strCategoryList);
					return true;
				}else {					
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-list")){
				
				if(Spieler.hasPermission("xutilities.xwarps.common.list")){
					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpListHeadder"));

					// Builds one line per category the player may use; categories without that
					// permission are skipped entirely.
					for (int i = 0; i < XUtilities.listCategory.size(); i++) {
					
						int countWarps = 0,intEachWarpCost = 0;
						String strEachWarpCost;
						String strWarp = "";
						String strEachWarps = "";
							

						String strCategory = XUtilities.listCategory.get(i);
						//xwarps.xwarp.category.<category>				
						if (Spieler.hasPermission("xutilities.xwarps.category." + strCategory)) {

							//warps
							for (int y = 0; y < XUtilities.listAllWarpsCategory.size(); y++) {

								strEachWarpCost = "";
								boolean boolHidden = false;

								// Category names are compared with equals here, so list entries
								// must match the stored spelling exactly, which the other branches
								// keep by storing matched spellings.
								if (XUtilities.listAllWarpsCategory.get(y).equals(strCategory)) {
									strWarp = XUtilities.listAllWarps.get(y);
									intEachWarpCost = XUtilities.listAllWarpsCosts.get(y);

									// Hidden warps are skipped and not counted; only the text
									// "true" in any case marks a warp as hidden.
									if (XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".hidden").toString().equalsIgnoreCase("true")) {
										boolHidden = true;
									}
									//Aktiv Inaktiv
									boolean boolIsActive = Boolean.parseBoolean(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString());


									if (boolHidden == false) {

										String IsActive = "";

										if (boolIsActive == false) {
											IsActive = getLangStringConfig("defaultsettings.language.warpNotActive");
										}

										//If warp is not hidden
										countWarps++;

										// A cost is added to the entry only when it is not zero,
										// using the cost kept in listAllWarpsCosts.
										if (intEachWarpCost != 0) {
											strEachWarpCost = getLangStringConfig("defaultsettings.language.warpCost").replace("<amount>", intEachWarpCost + "").replace("<currency>", XUtilities.econ.currencyNamePlural());
										}
										
										// The first shown warp starts the line and later ones are
										// added after a comma, so a category with alef and bet
										// reads " alef, bet".
										if(countWarps == 1) {
											strEachWarps = " " + strWarp + IsActive + strEachWarpCost ;
										}else {
											strEachWarps += ChatColor.WHITE +  ", " + strWarp + IsActive + strEachWarpCost;
										}
									}
								}
							}

							// When no warp was shown, the line becomes a red "(LEER)" marker.
							if(countWarps < 1) {
								strEachWarps = "  " + ChatColor.RED + "(LEER)";
							}

							Spieler.sendMessage(ChatColor.GREEN + strCategory + ":");
							Spieler.sendMessage(strEachWarps);
										
						}
					}
					return true;
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}

			}else if(cmd.getName().equalsIgnoreCase("xwarp-op-list")){
				
				if(Spieler.hasPermission("xutilities.xwarps.admin.oplist")){
					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpListHeadder"));

					// Unlike xwarp-list, shows every category without permission checks and counts
					// hidden warps too, marking them.
					for (int i = 0; i < XUtilities.listCategory.size(); i++) {
					
						int countWarps = 0,intEachWarpCost = 0;
						String strEachWarpCost;
						String strWarp = "";
						String strEachWarps = "";
							

						String strCategory = XUtilities.listCategory.get(i);
								
						//warps
						for (int y = 0; y < XUtilities.listAllWarpsCategory.size(); y++) {

							strEachWarpCost = "";
							boolean boolHidden = false;

							if (XUtilities.listAllWarpsCategory.get(y).equals(strCategory)) {
								
								String IsActive = "";
								String IsHidden = "";
								
								//Zähle Warp
								countWarps++;
								
								strWarp = XUtilities.listAllWarps.get(y);
								intEachWarpCost = XUtilities.listAllWarpsCosts.get(y);

								if (XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".hidden").toString().equalsIgnoreCase("true")) {
									boolHidden = true;
								}
								//Aktiv Inaktiv
								boolean boolIsActive = Boolean.parseBoolean(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString());


								if (boolIsActive == false) {
									IsActive = getLangStringConfig("defaultsettings.language.warpNotActive");
								}

								if (boolHidden == true){
									IsHidden = getLangStringConfig("defaultsettings.language.warpHidden"); 
								}


								if (intEachWarpCost != 0) {
									strEachWarpCost = getLangStringConfig("defaultsettings.language.warpCost").replace("<amount>", intEachWarpCost + "").replace("<currency>", XUtilities.econ.currencyNamePlural());
								}
								
								if(countWarps == 1) {
									strEachWarps = " " + strWarp + IsActive +  IsHidden + strEachWarpCost;
								}else {
									strEachWarps += ChatColor.WHITE +  ", " + strWarp + IsActive +  IsHidden + strEachWarpCost;
								}
							}
							
						}
						
						Spieler.sendMessage(ChatColor.GREEN + strCategory + ":");

						if (countWarps < 1) {
							strEachWarps = "  " + ChatColor.RED + "(LEER)";
						}

						Spieler.sendMessage(strEachWarps);
					}
					return true;
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}

			}else if(cmd.getName().equalsIgnoreCase("xwarp-op-info")) {
						
				if(Spieler.hasPermission("xutilities.xwarps.admin.info")) {
					if(args.length > 0) {

						//Variable
						boolean existWarp = false;
						String strWarp = args[0];
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(strWarp)) {
								existWarp = true;
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								break;
							}
						}

						if(!existWarp) {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
						}else {
							String strDescription = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".description").toString();
							String strDescriptionColor = ChatColor.translateAlternateColorCodes('&', strDescription);
								
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpInfoHeadder").replace("<warp>", strWarp));
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionDesrc").replace("<info>", strDescriptionColor));
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionCat").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".category").toString()));
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionHidden").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".hidden").toString()));
								
							
							// Each coordinate is formatted with XUtilities.format_2 and parsed
							// back to a double, so the message shows the formatted value rather
							// than the raw one.
							double dx = Double.parseDouble( XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".x") + "" );
							dx = Double.parseDouble(XUtilities.format_2.format(dx));
							
							double dy = Double.parseDouble( XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".y") + "" );
							dy = Double.parseDouble(XUtilities.format_2.format(dy));
								
							double dz = Double.parseDouble( XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".z") + "" );
							dz = Double.parseDouble(XUtilities.format_2.format(dz));
							
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionTarget").replace("<info>",
									XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".world").toString() + ChatColor.RED + " | x:" + ChatColor.WHITE + dx
									+ ChatColor.RED + " y:" + ChatColor.WHITE + dy + ChatColor.RED + " z:" + ChatColor.WHITE + dz));
								
									
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionView").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".yaw").toString() + ChatColor.RED + " | "+ ChatColor.WHITE + XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".pitch").toString()));
								
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionActive").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString()));
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionCost").replace("<amount>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString()).replace("<currency>", XUtilities.econ.currencyNamePlural()));
	
						}
						return true;
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-info")) {
				
				if(Spieler.hasPermission("xutilities.xwarps.common.info")) {

					if(args.length > 0) {
						//Variable
						boolean existWarp = false;
						String strWarp = args[0];
						//Prüfe alle Warps auf vorhanden
						for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
							if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(strWarp)) {
								//setze Warpname   bsp. alef
								strWarp = XUtilities.listAllWarps.get(i);
								existWarp = true;
								break;
							}
						}

						if(!existWarp) {
							Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
							return true;
						}else {
							//Hole Kategory
							String strCategory = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".category").toString();
							//xwarps.xwarp.category.<category>
							if (Spieler.hasPermission("xutilities.xwarps.category." + strCategory)) {
								
								String strDescription = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".description").toString();
								String strDescriptionColor = ChatColor.translateAlternateColorCodes('&', strDescription);

								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpInfoHeadder").replace("<warp>", strWarp));
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionDesrc").replace("<info>", strDescriptionColor));
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionCat").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".category").toString()));
									
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionActive").replace("<info>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString()));
								Spieler.sendMessage(getLangStringConfig("defaultsettings.language.warpDescriptionCost").replace("<amount>", XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".cost").toString()).replace("<currency>", XUtilities.econ.currencyNamePlural()));
								return true;
							}else {
								//Message if no permission !!
								String strLangNoCategoryPermission = getLangStringConfig("defaultsettings.language.noCategoryPermission").replace("<category>", strCategory);
								Spieler.sendMessage(strLangNoCategoryPermission);
							}
						}
					}
				}else {
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xwarp-category-default")) {
				// command has no action
			}else if(cmd.getName().equalsIgnoreCase("getcolors")) {
				// Each "&x" pair becomes the color code x followed by the character x itself, so
				// every color prints its own code letter in that color.
				String strColor = ChatColor.translateAlternateColorCodes('&' ,"&11&22&33&44&55&66&77&88&99&00&aa&bb&cc&dd&ee&ff");
				Spieler.sendMessage(strColor);
				return true;
			}else if(cmd.getName().equalsIgnoreCase("xgod")) {
				
				if (Spieler.hasPermission("xutilities.god.common.use")) {
					
					try {
						
						// Targets the sender by default; a name argument switches to that player
						// only when the sender may target others.
						Player o = (Player) sender;
						boolean isOtherPlayer = false;
						
						if(args.length > 0) {
							
							if (Spieler.hasPermission("xutilities.god.admin.use.targetotherplayer") == false){
								sender.sendMessage(getLangStringConfig("defaultsettings.language.godnoPermissionTargetOtherPlayer"));
								return true;
							}
							// Bukkit.getPlayer gives null for a name that is not online; the
							// isOnline call then throws and the catch sends the generic red
							// message.
							o = Bukkit.getPlayer(args[0]);
							isOtherPlayer = true;
						}
						
						if(o.isOnline()) {

							// God mode is tracked by player name in listEveryGod, so this toggles:
							// names not in the list are added, names in it are removed.
							if (XUtilities.listEveryGod.contains(o.getName()) == false) {
									
								//Player is not in List
								XUtilities.listEveryGod.add(o.getName());
								o.sendMessage(getLangStringConfig("defaultsettings.language.godModeActivated"));
								
								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerActivated").replace("<player>", o.getName()));
								}
	
							}else{
								//Player is allready in List

								XUtilities.listEveryGod.remove(o.getName());
								o.sendMessage(getLangStringConfig("defaultsettings.language.godModeDeactivated"));

								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerDeactivated").replace("<player>", o.getName()));
								}
							}
						}else {

							// player is not online
							sender.sendMessage(getLangStringConfig("defaultsettings.language.playerIsNotOnline"));
						}
						return true;
					}catch(Exception e) {
									
						sender.sendMessage(ChatColor.RED + "Somethings gone wrong!");
						return true;
					}
							
				}else{
					//No permission
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xgod-on")) {

				if(Spieler.hasPermission("xutilities.god.admin.use.on")) {
					
					try {
						
						Player o = (Player) sender;
						boolean isOtherPlayer = false;
						
						if(args.length > 0) {
							if (Spieler.hasPermission("xutilities.god.admin.use.targetotherplayer") == false){
								sender.sendMessage(getLangStringConfig("defaultsettings.language.godnoPermissionTargetOtherPlayer"));
								return true;
							}
							o = Bukkit.getPlayer(args[0]);
							isOtherPlayer = true;
						}
						
						if(o.isOnline()) {

							// Unlike xgod this only adds; a player already in the list gets the
							// already-god message and the list is unchanged.
							if (XUtilities.listEveryGod.contains(o.getName()) == false) {
								
								//Player is not in List
								XUtilities.listEveryGod.add(o.getName());
								o.sendMessage(getLangStringConfig("defaultsettings.language.godModeActivated"));
								
								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerActivated").replace("<player>", o.getName()));
								}

							}else{
								//Player is allready in List
								o.sendMessage(getLangStringConfig("defaultsettings.language.godAllreadyGod"));

								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerAllreadyGod").replace("<player>", o.getName()));
								}
							}
						}else {
							// player is not online
							sender.sendMessage(getLangStringConfig("defaultsettings.language.playerIsNotOnline"));
						}
						return true;
					}catch(Exception e) {
									
						sender.sendMessage(ChatColor.RED + "Something's gone wrong!");
						return true;
					}
							
				}else{
					//No permission
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("xgod-off")) {

				if(Spieler.hasPermission("xutilities.god.admin.use.off")) {
					
					try {
						
						Player o = (Player) sender;
						boolean isOtherPlayer = false;
						
						if(args.length > 0) {
							if (Spieler.hasPermission("xutilities.god.admin.use.targetotherplayer") == false){
								sender.sendMessage(getLangStringConfig("defaultsettings.language.godnoPermissionTargetOtherPlayer"));
								return true;
							}
							o = Bukkit.getPlayer(args[0]);
							isOtherPlayer = true;
						}
						
						if(o.isOnline()) {

							// Only removes; a player not in the list gets the already-not-god
							// message and the list is unchanged.
							if (XUtilities.listEveryGod.contains(o.getName()) == true) {
									
								//Player is in List
								XUtilities.listEveryGod.remove(o.getName());
								o.sendMessage(getLangStringConfig("defaultsettings.language.godModeDeactivated"));

								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerDeactivated").replace("<player>", o.getName()));
								}
								
		
							}else{
								//Player is not in List

								o.sendMessage(getLangStringConfig("defaultsettings.language.godAllreadyNotGod"));

								if(isOtherPlayer) {
									sender.sendMessage(getLangStringConfig("defaultsettings.language.godModeOtherPlayerAllreadyNotGod").replace("<player>", o.getName()));
								}
							}
						}else {
							// player is not online
							sender.sendMessage(getLangStringConfig("defaultsettings.language.playerIsNotOnline"));
						}
						return true;
					}catch(Exception e) {
						sender.sendMessage(ChatColor.RED + "Something's gone wrong!");
						return true;
					}
				}else{
					//No permission
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if (cmd.getName().equalsIgnoreCase("xgod-list")) {

				if (Spieler.hasPermission("xutilities.god.admin.list")) {

					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.godList"));
					for (int i = 0; i < XUtilities.listEveryGod.size(); i++) {
						Spieler.sendMessage( "- " + XUtilities.listEveryGod.get(i));
					}
					return true;
				}else{
					//No permission
					Spieler.sendMessage(strLangNoPermission);
					return true;
				}
			}else if(cmd.getName().equalsIgnoreCase("amsg")) {
				//send Message to all OPs	
				if (Spieler.isOp() == true) {
					if (args.length > 0) {
						// Joins all arguments with single spaces into one message.
						String strOPmessage = args[0];
						for(int i = 1; i < args.length; i++) {
							strOPmessage = strOPmessage + " " + args[i];
						}
						
						// Every online operator receives the message, including the sender,
						// prefixed with the sender's name in angle brackets.
						for (Player player : Bukkit.getServer().getOnlinePlayers()) {
							if (player.isOp() == true) {
								player.sendMessage(ChatColor.LIGHT_PURPLE + "<" + Spieler.getName() + "> " + strOPmessage);
							}
						}
						return true;
					}
				}else{
					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.noOP"));
					return true;
				}
				
			}else if(cmd.getName().equalsIgnoreCase("amsg-toggle")) {
				// activate amsg for one OP
				
				if (Spieler.isOp() == true) {
						
					// Toggles the operator's name in listEveryAMSG: absent names are added,
					// present names are removed.
					if(XUtilities.listEveryAMSG.contains(Spieler.getName()) == false) {
						//OP is not in List
								
						XUtilities.listEveryAMSG.add(Spieler.getName());
						Spieler.sendMessage(getLangStringConfig("defaultsettings.language.amsgModeActivated"));
								
					}else{
						//OP is allready in List
						XUtilities.listEveryAMSG.remove(Spieler.getName());
						Spieler.sendMessage(getLangStringConfig("defaultsettings.language.amsgModeDeactivated"));
					}
				}else{
					Spieler.sendMessage(getLangStringConfig("defaultsettings.language.noOP"));
				}
				return true;
			}
		} else {
						
			//only Method for other CommandSenders (e.g. console, command block)
			
			if (cmd.getName().equalsIgnoreCase("xwarp") || cmd.getName().equalsIgnoreCase("warp")) {

				// Without a warp name this path falls through to return false.
				if (args.length > 0) {

					//Variablen
					String strWarp = args[0];
					boolean existWarp = false;
					boolean boolIsActive = false;

					//Prüfe alle Warps auf vorhanden
					for (int i = 0; i < XUtilities.listAllWarps.size(); i++) {
						if (XUtilities.listAllWarps.get(i).equalsIgnoreCase(args[0])) {
							existWarp = true;
							//setze Warpname   bsp. alef
							strWarp = XUtilities.listAllWarps.get(i);
							break;
						}
					}
						
					if (existWarp) {
						//Aktiv Inaktiv
						boolIsActive = Boolean.parseBoolean(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".active").toString());

							
						if(boolIsActive) {

							//set location of the player
							if(args.length > 1) {
								try {
									// No category permission or cost is checked for non-player
									// senders, and nothing is sent on success. A name that is not
									// online gives null, the call throws, and the catch reports
									// it.
									if (Bukkit.getPlayer(args[1]).isOnline()) {									
										Player Spieler = Bukkit.getPlayer(args[1]);

										String strWorld = XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".world").toString();
										World world = Bukkit.getWorld(strWorld);

										double posX = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".x").toString());
										double posY = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".y").toString());
										double posZ = Double.parseDouble(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".z").toString());


										float yaw = Float.parseFloat(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".yaw").toString());
										float pitch = Float.parseFloat(XUtilitiesConfigUtility.getXwarpValue("xWarps." + strWarp + ".pitch").toString());


										Location loc = new Location(world, posX, posY, posZ, yaw, pitch);
										Bukkit.getServer().getWorld(world.getName()).loadChunk(Bukkit.getWorld(world.getName()).getChunkAt(loc));

										Spieler.teleport(loc);
									}
								}catch(Exception e){
									sender.sendMessage("Something is gone wrong!");
								}
							}


						}else {
							//If warp not active
							String strLangnotActiveWarpMessage = getLangStringConfig("defaultsettings.language.notActiveWarpMessage").replace("<warp>", strWarp);
							sender.sendMessage(strLangnotActiveWarpMessage);
						}
					} else {
						//If warp not exists
						sender.sendMessage(getLangStringConfig("defaultsettings.language.warpDoesNotExist").replace("<warp>", strWarp));
					}
					return true;
				}
			}

		}
		// Reached when a branch ends without returning, such as an admin command with too few
		// arguments or an unmatched command name; Bukkit then sends the usage text.
		return false;
	}
}

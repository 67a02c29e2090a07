/*
 * Applies per-player modes stored as names in the shared lists of XUtilities. Damage to a god-mode
 * player is cancelled and the player's fire ticks are reset to the configured value. Chat from an
 * admin-chat player is sent only to operators. Leaving the server drops the player from admin
 * chat, and from god mode when the config flag allows.
 */
package de.fenteVan.xUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class XUtilitiesListener implements Listener{
	
	/**
	 * Replaced from config.yml each time the config utility rebuilds its lists.
	 */
	public static boolean boolTurnOffOnLeave = true;
	
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			if (XUtilities.listEveryGod.contains(player.getName())) {
				// Cancels the hit and then sets fire ticks to the configured value; 0 puts out any
				// burning at once.
				event.setDamage(0);
				event.setCancelled(true);
				player.setFireTicks(Integer.parseInt(ChatColor.translateAlternateColorCodes('&', XUtilitiesConfigUtility.getConfigValue("god.mechanics.lastingFireticks").toString())));
			}
		}
	}
	

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		if (event.getPlayer() instanceof Player) {
		       Player player = event.getPlayer();
			   if (XUtilities.listEveryAMSG.contains(player.getName())) {
				   String strOPmessage = event.getMessage();
				   // Only operators receive the message, including the sender if they are one;
				   // cancelling stops the normal public broadcast.
				   for(Player everyPlayer : Bukkit.getServer().getOnlinePlayers()){
					   if(everyPlayer.isOp()){
						   everyPlayer.sendMessage(ChatColor.LIGHT_PURPLE + "<" + player.getName() + ">" + " " + strOPmessage);
					   }
				   }
				   event.setCancelled(true);
				   return;
				   
			   }
		   }
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent event) {
		if (event.getPlayer() instanceof Player) {
			 Player player = event.getPlayer();
			 if (XUtilities.listEveryAMSG.contains(player.getName())) {
				 // Admin-chat mode always ends on quit.
				 XUtilities.listEveryAMSG.remove(player.getName());
			 }
		   // God mode survives a quit only when this flag is false.
		   if(boolTurnOffOnLeave){
		       if (XUtilities.listEveryGod.contains(player.getName())) {
		    	   XUtilities.listEveryGod.remove(player.getName());
		       }
		   }
		}
	}

}

// Stand-in for an economy plug-in behind Vault (not a real one): a balance per player name, in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

public class MemoryEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String playerName) {
		Double balance = balances.get(playerName);
		return balance == null ? 0 : balance;
	}

	public void setBalance(String playerName, double amount) {
		balances.put(playerName, amount);
	}

	public void withdrawPlayer(String playerName, double amount) {
		setBalance(playerName, getBalance(playerName) - amount);
	}

	public String currencyNamePlural() {
		return "Dollars";
	}
}

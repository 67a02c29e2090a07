/*
 * Checks the warp-category commands against the saved xWarpConfig.yml and the chat lines they
 * print. The setup in createShop runs after the base class has started a fresh server. It leaves
 * two categories, DEFAULT and shop, with warp home in DEFAULT and warp mall in shop. The category
 * helper reads the saved file, so every assertion sees what a command wrote to disk.
 */
package de.fenteVan.xUtilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CategoryTest extends StandInTest {

	@BeforeEach
	void createShop() throws IOException {
		run("join Alice", "op Alice", "Alice /xwarp-create home", "Alice /xwarp-catadd shop", "Alice /xwarp-create mall shop");
	}

	/**
	 * Loads the file anew on each call, so it returns null when the warp or its category key is
	 * missing.
	 */
	static Object category(String warp) {
		return file("xWarpConfig.yml").get("xWarps." + warp + ".category");
	}

	@Test
	void categoryMovesAWarpAndNamesEachUnknownPart() throws IOException {
		// SHOP is typed in upper case, yet the message and the file hold shop, the spelling the
		// category was created with.
		assertTrue(run("Alice /xwarp-category home SHOP").contains("Category of xWarp-Point \"home\" was changed to \"shop\"!"));
		assertEquals("shop", category("home"));
		// One run reports both the unknown warp and the unknown category.
		String out = run("Alice /xwarp-cat nowarp nocat");
		assertTrue(out.contains("\"nowarp\" doesnt exist!") && out.contains("Category \"nocat\" doesnt exist."), out);
	}

	@Test
	void categoryAddWritesTheListAndRefusesAnExistingName() throws IOException {
		assertTrue(run("Alice /xwarp-category-add mines").contains("Category \"mines\" was created!"));
		// The new category is appended after the existing ones, in order of creation.
		assertEquals("[DEFAULT, shop, mines]", file("xWarpConfig.yml").getStringList("Categories").toString());
		// SHOP counts as the existing shop, so the duplicate check ignores case.
		assertTrue(run("Alice /xwarp-catadd SHOP").contains("The Category \"shop\" allready exists!"));
	}

	@Test
	void categoryDeleteMovesItsWarpsToTheDefaultCategory() throws IOException {
		// Shop in mixed case finds the category shop.
		assertTrue(run("Alice /xwarp-category-delete Shop").contains("Category \"shop\" was deleted!"));
		assertEquals("[DEFAULT]", file("xWarpConfig.yml").getStringList("Categories").toString());
		assertEquals("DEFAULT", category("mall"));
		// Once shop is deleted, mall lists under DEFAULT after home, in creation order.
		assertTrue(run("Alice /xwarp-list").contains("DEFAULT:\n[Alice]  home, mall\n"));
		assertTrue(run("Alice /xwarp-catdel shop").contains("Category \"shop\" doesnt exist."));
	}

	@Test
	void categoryChangeAllMovesEveryWarp() throws IOException {
		run("Alice /xwarp-create shed shop");
		// The target is typed as default but both the message and the file use the stored spelling
		// DEFAULT.
		assertTrue(run("Alice /xwarp-category-changeall shop default").contains("All \"shop\"-Categories were changed into \"DEFAULT\"."));
		assertEquals("DEFAULT DEFAULT", category("mall") + " " + category("shed"));
		assertTrue(run("Alice /xwarp-catcall nocat shop").contains("Category \"nocat\" doesnt exist."));
	}

	@Test
	void catlistCountsTheWarpsOfEachCategory() throws IOException {
		assertTrue(run("Alice /xwarp-catlist").contains("DEFAULT (1), shop (1)"));
		run("Alice /xwarp-catadd mines", "Alice /xwarp-create pit mines", "Alice /xwarp-del home");
		// A category that no longer holds any warp is still listed, with a count of 0.
		assertTrue(run("Alice /xwarp-catlist").contains("DEFAULT (0), shop (1), mines (1)"));
	}
}

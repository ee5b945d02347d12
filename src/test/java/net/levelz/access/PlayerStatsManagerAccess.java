// Test stand-in for the LevelZ mod's interface, which AutoUseXPBottles looks up by name.
package net.levelz.access;

public interface PlayerStatsManagerAccess {
	void addXp(int xp);
}

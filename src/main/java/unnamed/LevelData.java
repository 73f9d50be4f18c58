package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The riders' careers (open levels, completed goals, stats) and the high-score table, kept in the
 * record store.
 */
public class LevelData {
	/** Completed goals needed to open each level; the last entry completes the career. */
	private static final int[] costs = { 0, 3, 8, 13, 18, 24 };
	/** Stats a rider starts a career with: Jump, Hangtime, Turning, Rail, Manual, Landing. */
	private static final int[] startStats = { 2, 2, 2, 2, 2, 2 };
	/** Score slots per level: run score, combo score, balloon burst score. */
	private static final int slotCount = 3;

	private int levelCount;
	/** Per rider: the highest open level, a goal bit mask per level, and the six stats. */
	private int[] levels;
	/**
	 * Goal numbers index bits, so they must lie within 0..31.
	 */
	private int[][] goals;
	private int[][] stats;
	/** Per level and slot: the record and the rider who set it. */
	private int[][] scores;
	private int[][] players;

	public LevelData(final int level_count, final int rider_count, final GameCanvas canvas) {
		levelCount = level_count;
		levels = new int[rider_count];
		goals = new int[rider_count][level_count];
		stats = new int[rider_count][startStats.length];
		scores = new int[level_count][slotCount];
		players = new int[level_count][slotCount];
	}

	//------------------------------------------------------
	// CAREERS
	//------------------------------------------------------

	public int getLevel(final int rider) {
		return levels[rider];
	}

	/** Goals met before stay met. */
	public void setCompletedTargets(final int rider, final int level, final int[] met) {
		for (int i = 0; i < met.length; i++) {
			// Or-ing means a goal met twice counts once.
			goals[rider][level] |= 1 << met[i];
		}
	}

	public boolean isGoalMet(final int rider, final int level, final int goal) {
		return (goals[rider][level] & (1 << goal)) != 0;
	}

	/** Goals completed in all levels. */
	public int getGoalsCompleted(final int rider) {
		int count = 0;
		for (int level = 0; level < levelCount; level++) {
			// The unsigned shift ends the loop even with bit 31 set; a signed shift would never
			// reach 0.
			for (int mask = goals[rider][level]; mask != 0; mask >>>= 1) {
				count += mask & 1;
			}
		}
		return count;
	}

	public int getGoalsNeeded(final int level) {
		return costs[level];
	}

	/** Opens every level the completed goals pay for, then stores the career. */
	public void updateProgress(final int rider) {
		final int completed = getGoalsCompleted(rider);
		// costs needs levelCount + 1 entries. With 13 goals the level climbs 0, 1 (3), 2 (8), 3
		// (13) and stops before 18.
		while (levels[rider] < levelCount && completed >= costs[levels[rider] + 1]) {
			levels[rider]++;
		}
		saveCareer(rider);
	}

	/** Puts the career back to its start; save also stores it. */
	public void resetCareer(final int rider, final boolean save) {
		levels[rider] = 0;
		for (int level = 0; level < levelCount; level++) {
			goals[rider][level] = 0;
		}
		for (int i = 0; i < startStats.length; i++) {
			stats[rider][i] = startStats[i];
		}
		if (save) {
			saveCareer(rider);
		}
	}

	/** Reads the rider's stored career; with none stored the career stays as it is. */
	public void loadCareer(final int rider) {
		// Record layout: the level as a byte, one int per level, then six stat bytes; must match
		// saveCareer.
		try {
			final DataInputStream in = read("wb_career" + rider);
			levels[rider] = in.readByte();
			for (int level = 0; level < levelCount; level++) {
				goals[rider][level] = in.readInt();
			}
			for (int i = 0; i < startStats.length; i++) {
				stats[rider][i] = in.readByte();
			}
		} catch (final Exception e) {
		}
	}

	/**
	 * With 5 levels the record is 1 + 5*4 + 6 = 27 bytes.
	 */
	private void saveCareer(final int rider) {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte(levels[rider]);
			for (int level = 0; level < levelCount; level++) {
				out.writeInt(goals[rider][level]);
			}
			for (int i = 0; i < startStats.length; i++) {
				out.writeByte(stats[rider][i]);
			}
			// One store per rider: wb_career0, wb_career1 and so on.
			write("wb_career" + rider, bytes.toByteArray());
		} catch (final Exception e) {
		}
	}

	//------------------------------------------------------
	// STATS
	//------------------------------------------------------

	public int[] getStats(final int rider) {
		// The array itself: writes to it change the career until the next save stores them.
		return stats[rider];
	}

	public int getStat(final int rider, final int stat) {
		return stats[rider][stat];
	}

	/** Stores a stat of 0..9 and the career; any other value is refused. */
	public boolean trySetStat(final int rider, final int stat, final int value) {
		// Stats are stored as single bytes.
		if (value < 0 || value > 9) {
			return false;
		}
		stats[rider][stat] = value;
		saveCareer(rider);
		return true;
	}

	//------------------------------------------------------
	// HIGH SCORES
	//------------------------------------------------------

	public int getScore(final int level, final int slot) {
		return scores[level][slot];
	}

	public int getPlayer(final int level, final int slot) {
		return players[level][slot];
	}

	/**
	 * Kept in memory only until saveScores.
	 */
	public void setScore(final int level, final int slot, final int value, final int rider) {
		scores[level][slot] = value;
		players[level][slot] = rider;
	}

	/**
	 * Per level and slot a 4-byte score and a 1-byte rider: 5 levels x 3 slots are 75 bytes.
	 */
	public void saveScores() {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(bytes);
			for (int level = 0; level < levelCount; level++) {
				for (int slot = 0; slot < slotCount; slot++) {
					out.writeInt(scores[level][slot]);
					out.writeByte(players[level][slot]);
				}
			}
			write("wb_scores", bytes.toByteArray());
		} catch (final Exception e) {
		}
	}

	/** Reads the stored table; with none stored the table stays as it is. */
	public void loadScores() {
		try {
			final DataInputStream in = read("wb_scores");
			for (int level = 0; level < levelCount; level++) {
				for (int slot = 0; slot < slotCount; slot++) {
					scores[level][slot] = in.readInt();
					players[level][slot] = in.readByte();
				}
			}
		} catch (final Exception e) {
		}
	}

	//------------------------------------------------------
	// RECORD STORE: one record a store
	//------------------------------------------------------

	/** Throws when the store is missing or empty, so the caller keeps its values. */
	private static DataInputStream read(final String name) throws Exception {
		// false: a missing store throws instead of being made; an empty one throws on getRecord.
		final RecordStore store = RecordStore.openRecordStore(name, false);
		try {
			// The record is copied into memory first, so the stream outlives the close in finally.
			return new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		} finally {
			store.closeRecordStore();
		}
	}

	private static void write(final String name, final byte[] data) throws Exception {
		final RecordStore store = RecordStore.openRecordStore(name, true);
		try {
			// The first record added to a new store gets id 1, the id read expects.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}
}

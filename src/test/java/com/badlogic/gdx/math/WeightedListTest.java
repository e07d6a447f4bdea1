/*
 * Checks that computeCumulativeWeights turns raw weights into running totals divided by their sum.
 * It also checks that clear lets the list start over with fresh entries.
 */
package com.badlogic.gdx.math;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class WeightedListTest {

	@SuppressWarnings("unchecked")
	private static Array<WeightedList<String>.Entry> entries(WeightedList<String> list) throws ReflectiveOperationException {
		// entries is private, so it is read by reflection. The second half keeps using the same
		// Array after clear and the later add, so the test relies on that Array staying live.
		java.lang.reflect.Field field = WeightedList.class.getDeclaredField("entries");
		field.setAccessible(true);
		return (Array<WeightedList<String>.Entry>) field.get(list);
	}

	@Test
	public void cumulativeWeightsAreNormalizedAndClearEmptiesTheList() throws ReflectiveOperationException {
		WeightedList<String> list = new WeightedList<>();
		list.add("a", 1);
		list.add("b", 2);
		list.add("c", 1);
		list.computeCumulativeWeights();
		Array<WeightedList<String>.Entry> entries = entries(list);
		assertEquals("a", entries.get(0).value);
		// Weights 1, 2 and 1 sum to 4, which gives 1/4, 3/4 and 4/4.
		assertEquals(0.25f, entries.get(0).cumulativeWeight, 1e-6f);
		assertEquals(0.75f, entries.get(1).cumulativeWeight, 1e-6f);
		assertEquals(1f, entries.get(2).cumulativeWeight, 1e-6f);

		list.clear();
		list.add("d", 5);
		list.computeCumulativeWeights();
		assertEquals(1, entries.size);
		assertEquals(1f, entries.get(0).cumulativeWeight, 1e-6f);
	}
}

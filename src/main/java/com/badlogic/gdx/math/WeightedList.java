package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.Array;

/** 
 * This class is a list where each element has a weight assigned to it. 
 * Using the method {@code add} a new element can be added to the list with a given weight. 
 * {@code computeCumulativeWeights} must be called each time the list has changed.
 * 
 * @param <T> the type of element the list contains.
 * */
public class WeightedList<T> {

	/** Stores an element of the weighted list. */
	public class Entry {

		/** The element the entry holds. */
		public T value;
		/** The cumulative weight of this entry. */
		public float cumulativeWeight;
		/** The weight that is assigned to this entry. */
		public float weight;


		/** Stores an element of a weighted list.
		 * 
		 * @param value the element to store
		 * @param cumulativeProbability the cumulated probability of all elements up to this one and including it
		 * @param probability of the picking probability weight of this element. */
		public Entry(T value, float cumulativeProbability, float probability) {
			this.value = value;
			this.cumulativeWeight = cumulativeProbability;
			this.weight = probability;
		}
	}


	/**
	 * Unordered, starting capacity 10; passing Entry.class makes items a real Entry[], which the
	 * loops below index directly.
	 */
	private Array<Entry> entries = new Array<Entry>(false, 10, Entry.class);

	/** Adds an element to the list with the given weight. Call {@code computeCumulativeWeights} afterwards. */
	public void add(T value, float weight) {
		// The cumulative weight stays 0 until computeCumulativeWeights runs.
		entries.add(new Entry(value, 0, weight));
	}

	/** Needs to be called whenever the weighted list has been changed. It computes the normalized cumulative weights of all entries. */
	public void computeCumulativeWeights() {
		float currentWeight = 0.0f;
		float weightSum = 0;

		// sum all weights, so that we can normalize our random value with it
		for (int i = 0; i < entries.size; ++i) {
			weightSum += entries.items[i].weight;
		}

		// compute the cumulative weight of each entry (i.e. the sum of all weights before and including itself)
		for (int i = 0; i < entries.size; ++i) {
			// Weights 1 and 3 give a sum of 4 and cumulative values 0.25 and 1.0; the last is only
			// about 1 after float rounding. A weight sum of zero yields NaN for every entry.
			currentWeight += entries.items[i].weight / weightSum;
			entries.items[i].cumulativeWeight = currentWeight;
		}
	}

	/** Clears the list. */
	public void clear() {
		entries.clear();
	}

}

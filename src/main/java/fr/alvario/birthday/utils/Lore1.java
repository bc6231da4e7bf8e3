package fr.alvario.birthday.utils;

import java.util.Arrays;
import java.util.List;

public class Lore1 {

	private String text;

	public Lore1(String text) {
		this.text = text;
	}

	/**
	 * One lore line for each line of the text.
	 */
	public List<String> toList() {
		return Arrays.asList(text.split("\n"));
	}
}

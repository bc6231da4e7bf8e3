package fr.alvario.birthday.utils;

import java.util.Arrays;
import java.util.List;

public class Lore {

	private String text;

	public Lore(String text) {
		this.text = text;
	}

	/**
	 * One lore line for each line of the text.
	 */
	public List<String> toList() {
		return Arrays.asList(text.split("\n"));
	}
}

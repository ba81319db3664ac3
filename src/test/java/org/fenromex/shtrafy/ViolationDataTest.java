/*
 * Checks the fine table through ViolationData: the article index, the bounds of getViolation, and
 * how the private record loader reads an escaped character.
 */
package org.fenromex.shtrafy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;

import org.junit.Test;

public class ViolationDataTest {

	@Test
	public void eachArticleCodePointsAtAFineOfThatArticle() {
		String[] codes = ViolationData.articleCodes;
		for (int i = 0; i < codes.length; i += 2) {
			// codes alternate an article number and a one-character 1-based index, so a char of
			// value 1 points at fine 0, whose article must read ст. plus that number.
			assertEquals("ст. " + codes[i], ViolationData.getViolation(codes[i + 1].charAt(0) - 1).article);
		}
		assertEquals("ст. 130", ViolationData.getViolation(53).article);
	}

	@Test
	public void indexOutsideTheTableIsRefused() {
		for (int index : new int[] {-1, 54}) {
			try {
				ViolationData.getViolation(index);
				fail("index " + index);
			} catch (IndexOutOfBoundsException expected) {
				// the table holds 0..53
			}
		}
	}

	@Test
	public void pair176And3IsOneCharacterAndNoRecordEnd() throws Exception {
		Method load = ViolationData.class.getDeclaredMethod("loadViolation", String.class, int.class);
		load.setAccessible(true);
		// escape.cls holds two records, and the escape pair must give one character without ending
		// the first record early.
		FineInfo first = (FineInfo) load.invoke(null, "escape.cls", 0);
		assertEquals("x\u0400y", first.article);
		assertEquals("", first.description);
		FineInfo second = (FineInfo) load.invoke(null, "escape.cls", 1);
		assertEquals("A\u0400B", second.article);
		assertEquals("Ая", second.title);
		assertEquals("e", second.description);
	}
}

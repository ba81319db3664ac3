package org.fenromex.shtrafy;

import java.io.DataInputStream;
import java.io.IOException;

public final class ViolationData {

	public static String[] articleCodes = new String[] {

		"81",
		"\u0001",
		"121",
		"\u0002",
		"121-1",
		"\b",
		"121-2",
		"\t",
		"122",
		"\r",
		"122-2",
		"\u001c",
		"122-4",
		"\u001d",
		"122-5",
		"\u001e",
		"123",
		"\u001f",
		"124",
		"\"",
		"124-1",
		"#",
		"125",
		"$",
		"126",
		"%",
		"127",
		")",
		"127-1",
		"/",
		"130",
		"1"

	};

	public static String[] violationTitles = new String[] {

		"Алкогольное опьянение",
		"123456",
		"Выезд на полосу встречного движения",
		"\u0015\u001b",
		"Нарушение знаков и разметки",
		"\u000e",
		"Нарушение правил стоянки и остановки",
		"\u000b\u000f\u001a\u001b",
		"Не пристегн. ремни безопасности",
		"\u0005",
		"Пользование телефоном",
		"\u0017\u001b",
		"Превышение скорости",
		"\r\u0018\u001b",
		"Проезд на запрещающий сигнал светофора",
		"\u0013\u001b",
		"Скрытие с места ДТП",
		"\u001d",
		"Управление ТС без прав",
		"%&'("

	};

	private static final ColoredItem warningCategory =
		new ColoredItem("Возможно вынесение предупреждения", 0xC1FFC1);
	private static final ColoredItem detentionCategory =
		new ColoredItem("Задержание ТС", 0xFF8089);
	private static final ColoredItem seizureCategory =
		new ColoredItem("Изъятие ВУ", 0xFF80FF);
	private static final ColoredItem ticketCategory =
		new ColoredItem("Изъятие талона ГТО", 0xFF80FF);

	public static ColoredItem categoryByCode(char code) {
		if ('b' == code) return warningCategory;
		else if ('f' == code) return detentionCategory;
		else if ('g' == code) return seizureCategory;
		else if ('i' == code) return ticketCategory;
		else return null;
	}

	public static FineInfo getViolation(int index) {

		if (index < 0 || index >= 54) throw new IndexOutOfBoundsException();

		if (index < 7) {
			return loadViolation("v7.cls", index);

		} else if (index < 14) {
			return loadViolation("v14.cls", index - 7);

		} else if (index < 21) {
			return loadViolation("v21.cls", index - 14);

		} else if (index < 28) {
			return loadViolation("v28.cls", index - 21);

		} else if (index < 35) {
			return loadViolation("v35.cls", index - 28);

		} else if (index < 42) {
			return loadViolation("v42.cls", index - 35);

		} else if (index < 49) {
			return loadViolation("v49.cls", index - 42);

		} else if (index < 54) {
			return loadViolation("v54.cls", index - 49);

		}

		return null;

	}

	private static FineInfo loadViolation(
		String dataFileName, int violationIndex) {

		try {

			FineInfo fineInfo = new FineInfo();

			DataInputStream dis = new DataInputStream(fineInfo.getClass()
				.getResourceAsStream("/" + dataFileName));

			// records are separated by the byte pair 176, 2
			while (violationIndex > 0) {

				if (176 == dis.read() && 2 == dis.read()) {
					violationIndex--;
				}

			}

			fineInfo.article = readText(dis);
			fineInfo.title = readText(dis);
			fineInfo.penalty = readText(dis);
			fineInfo.categories = readText(dis);
			fineInfo.description = readText(dis);

			dis.close();
			return fineInfo;

		}

		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}

	private static String readText(DataInputStream dis) throws IOException {

		StringBuffer result = new StringBuffer();

		while (true) {

			int ch;
			while (176 != (ch = dis.read())) {

				if (ch < 192) {
					result.append((char)ch);

				} else {
					result.append((char)(ch + 848));
				}

			}

			// the pair 176, 3 stands for one character, any other pair ends the text
			if (3 != dis.read()) {
				return result.toString();
			}

			result.append((char) 0x400);

		}

	}

}

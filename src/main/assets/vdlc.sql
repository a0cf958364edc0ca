-- The "vdlc" analysis: the schema of the app's data files, read by the runtime's HF layer
-- (stubs/: BaseHF). One CREATE TABLE per data file, one item per line (name, type, default); INTEGER
-- items are numeric, TEXT items are texts (dates are texts). Each file has its automatic id.
-- hCreationSiInexistant runs these statements; hModifieStructure adds the items a file lacks.

CREATE TABLE IF NOT EXISTS article (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	post_id INTEGER DEFAULT 0,
	name TEXT DEFAULT '',
	title TEXT DEFAULT '',
	create_date TEXT DEFAULT '',
	blog INTEGER DEFAULT 0,
	category TEXT DEFAULT '',
	sortarticle INTEGER DEFAULT 0,
	edition_id INTEGER DEFAULT 0,
	description TEXT DEFAULT '',
	content TEXT DEFAULT '',
	restricted INTEGER DEFAULT 0,
	image_location TEXT DEFAULT ''
);
CREATE INDEX IF NOT EXISTS article_post_id ON article (post_id);
CREATE INDEX IF NOT EXISTS article_edition_id ON article (edition_id);

CREATE TABLE IF NOT EXISTS article_image (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	article_id INTEGER DEFAULT 0,
	code TEXT DEFAULT '',
	image_location TEXT DEFAULT ''
);
CREATE INDEX IF NOT EXISTS article_image_code ON article_image (code);

CREATE TABLE IF NOT EXISTS vdlc (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	edition_id INTEGER DEFAULT 0,
	annee INTEGER DEFAULT 0,
	numero TEXT DEFAULT '',
	subtitle TEXT DEFAULT '',
	title TEXT DEFAULT '',
	restricted INTEGER DEFAULT 0,
	create_date TEXT DEFAULT '',
	numberpost INTEGER DEFAULT 0,
	anneenumero TEXT DEFAULT ''
);
CREATE INDEX IF NOT EXISTS vdlc_edition_id ON vdlc (edition_id);

CREATE TABLE IF NOT EXISTS book (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	name TEXT DEFAULT '',
	title TEXT DEFAULT '',
	content TEXT DEFAULT '',
	description TEXT DEFAULT '',
	image_location TEXT DEFAULT '',
	create_date TEXT DEFAULT ''
);
CREATE INDEX IF NOT EXISTS book_name ON book (name);

CREATE TABLE IF NOT EXISTS general (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	fontsize INTEGER DEFAULT 0,
	username TEXT DEFAULT '',
	password TEXT DEFAULT '',
	text_restricted TEXT DEFAULT '',
	restricted INTEGER DEFAULT 0,
	nbcol INTEGER DEFAULT 0,
	last_sync TEXT DEFAULT ''
);

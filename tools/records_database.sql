-- Builds src/main/assets/database/records_database_v2.db (see tools/databases.sh).
-- Public-domain sayings, translated for this project.
CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT NOT NULL, is_premium_only INTEGER NOT NULL DEFAULT 0);
CREATE TABLE author (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE record (id INTEGER PRIMARY KEY, text TEXT NOT NULL, language TEXT NOT NULL,
    fk_category_id INTEGER NOT NULL REFERENCES category (id), fk_author_id INTEGER NOT NULL REFERENCES author (id));

INSERT INTO category (id, name, is_premium_only) VALUES
    (1, 'wisdom', 0), (2, 'life', 0), (3, 'friendship', 0), (4, 'courage', 1);

INSERT INTO author (id, name) VALUES
    (1, 'Aristotle'), (2, 'Lao Tzu'), (3, 'Seneca'), (4, 'Marcus Aurelius'), (5, 'Confucius'), (6, 'Virgil');

INSERT INTO record (text, language, fk_category_id, fk_author_id) VALUES
    ('Knowing yourself is the beginning of all wisdom.', 'en', 1, 1),
    ('Sich selbst zu kennen ist der Anfang aller Weisheit.', 'de', 1, 1),
    ('Kendini bilmek, tüm bilgeliğin başlangıcıdır.', 'tr', 1, 1),
    ('The journey of a thousand miles begins with one step.', 'en', 1, 2),
    ('Auch eine Reise von tausend Meilen beginnt mit einem Schritt.', 'de', 1, 2),
    ('Bin millik bir yolculuk tek bir adımla başlar.', 'tr', 1, 2),
    ('Life is long if you know how to use it.', 'en', 2, 3),
    ('Das Leben ist lang, wenn man es zu nutzen weiß.', 'de', 2, 3),
    ('Nasıl kullanılacağını bilirsen hayat uzundur.', 'tr', 2, 3),
    ('The happiness of your life depends upon the quality of your thoughts.', 'en', 2, 4),
    ('Das Glück deines Lebens hängt von der Beschaffenheit deiner Gedanken ab.', 'de', 2, 4),
    ('Hayatının mutluluğu düşüncelerinin niteliğine bağlıdır.', 'tr', 2, 4),
    ('A friend to all is a friend to none.', 'en', 3, 1),
    ('Ein Freund aller ist niemandes Freund.', 'de', 3, 1),
    ('Herkesin dostu, hiç kimsenin dostu değildir.', 'tr', 3, 1),
    ('Friendship always benefits; love sometimes injures.', 'en', 3, 3),
    ('Freundschaft nützt immer, Liebe schadet manchmal.', 'de', 3, 3),
    ('Dostluk her zaman yarar sağlar; aşk bazen yaralar.', 'tr', 3, 3),
    ('It does not matter how slowly you go as long as you do not stop.', 'en', 4, 5),
    ('Es ist egal, wie langsam du gehst, solange du nicht stehen bleibst.', 'de', 4, 5),
    ('Durmadığın sürece ne kadar yavaş gittiğinin önemi yoktur.', 'tr', 4, 5),
    ('Fortune favours the bold.', 'en', 4, 6),
    ('Das Glück ist mit den Mutigen.', 'de', 4, 6),
    ('Talih cesurlardan yanadır.', 'tr', 4, 6);

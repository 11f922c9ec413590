package database.orm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.sqlite.DatabaseHolder;

// WHERE clauses of the DAOs: each column takes its own operator, and with no operators every term uses "=".
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WhereClauseBuilderTest {
    @Test
    public void operatorsApplyPerColumnAndDefaultToEquals() {
        WhereClauseBuilder builder = new WhereClauseBuilder(new DatabaseHolder(RuntimeEnvironment.getApplication(), "t.db", 1));
        String[] columns = {"unit_id", "cache_time"};
        assertEquals("unit_id=? AND cache_time>=?", builder.buildWhereClause(columns, new String[]{"=", ">="}));
        assertEquals("unit_id=? AND cache_time=?", builder.buildWhereClause(columns, new String[0]));
    }
}

/*
 * Checks two v2 list endpoints. Message news can be listed with or without a public-only filter
 * and published in bulk from a comma-separated id string. The schedule list returns only the
 * caller's own rows.
 */
package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class V2Test extends ApiTest {

    private JsonNode news(boolean isPublic) {
        return post(ADMIN, "/portal/messageNews/v2/listNotice?isPublic=" + isPublic, Map.of()).get("value").get("rows");
    }

    @Test
    void publishingNewsMakesItPublic() {
        jdbc.update("DELETE FROM portal_message_news");
        // Rows with FStatus 1 are left out of the isPublic=true list and rows with 2 are included.
        // isPublic=false lists all three.
        jdbc.update("INSERT INTO portal_message_news (ID_, FStatus) VALUES ('draft1', '1'), ('draft2', '1'), ('public', '2')");
        assertThat(news(false)).hasSize(3);
        assertThat(news(true)).extracting(n -> n.get("id").asText()).containsExactly("public");

        // The body is a plain comma-separated id string, not JSON. Both drafts become public, so
        // the public list grows to three.
        JsonNode published = post(ADMIN, "/portal/messageNews/v2/publicMsgNews", "draft1,draft2");
        assertThat(published.get("state").asBoolean()).isTrue();
        assertThat(news(true)).hasSize(3);
        // A string that is only a comma holds no ids and is refused.
        assertThat(post(ADMIN, "/portal/messageNews/v2/publicMsgNews", ",").get("state").asBoolean()).isFalse();
    }

    @Test
    void scheduleListsTheCurrentUsersRowsOnly() {
        jdbc.update("INSERT INTO portal_my_schedule (ID_, USER_ID_) VALUES ('zs1', ?), ('zs2', ?), ('ls1', ?)", ZHANG, ZHANG, LI);
        JsonNode rows = post(LI, "/portal/mySchedule/v2/list", Map.of()).get("value").get("rows");
        assertThat(rows).extracting(r -> r.get("id").asText()).containsExactly("ls1");
    }
}

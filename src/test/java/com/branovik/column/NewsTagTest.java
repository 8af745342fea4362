package com.branovik.column;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class NewsTagTest extends ApiTest {

    @Test
    void getAllListsTags() {
        assertThat(get(ADMIN, "/portal/portalNewsTag/v1/getAll").isArray()).isTrue();
    }
}

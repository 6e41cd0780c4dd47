/*
 * Checks how SampleApplication stores study progress: each course keeps one entry, which a later
 * call for the same course overwrites, and unknown ids give an entry with no section. Organisation
 * progress is kept apart from personal progress, and its position is set only by the second call
 * for a course.
 */
package com.app.lingouu

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.app.lingouu.data.MyStudySectionProgressBean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyProgressStorageTest {

    private val app: SampleApplication = RuntimeEnvironment.getApplication() as SampleApplication

    @Test
    fun progressIsStoredPerCourseAndUpdatedInPlace() {
        app.updateAndAddMyStudySection("c1", "st1", "se1", "第一章", "第一节")
        app.updateAndAddMyStudySection("c2", "st9", "se9", "A", "B")
        app.updateAndAddMyStudySection("c1", "st2", "se5", "第二章", "第五节")

        val first = app.getMyProgressById("c1")
        assertEquals("st2", first.stageId)
        assertEquals("se5", first.sectionId)
        assertEquals("第五节", first.sectionName)
        assertEquals(2, app.getMyStudySection().size)
        assertTrue(app.getMyProgressById("unknown").sectionId.isNullOrEmpty())
    }

    @Test
    fun organisationProgressIsKeptApartAndPositionOnlyUpdates() {
        app.updateAndAddMyOrganizationStudySection("c1", "st1", "se1", "S", "N", 7)
        // The first save of a course leaves position at the bean's default even though 7 is
        // passed; only the next call for the same course stores it.
        assertEquals(MyStudySectionProgressBean().position, app.getMyOrganizationProgressById("c1").position)
        app.updateAndAddMyOrganizationStudySection("c1", "st1", "se2", "S", "N2", 7)
        assertEquals(7, app.getMyOrganizationProgressById("c1").position)
        assertEquals("se2", app.getMyOrganizationProgressById("c1").sectionId)
        // The organisation entry for c1 is not visible through the personal lookup.
        assertTrue(app.getMyProgressById("c1").sectionId.isNullOrEmpty())
    }
}
